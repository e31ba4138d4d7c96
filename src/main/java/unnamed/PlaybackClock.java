package unnamed;

import com.google.android.gms.internal.ads.zzfi;

/**
 * Holds three time values, an end flag and the last set position.
 */
public final class PlaybackClock {

    /**
     * Shared instance whose three times all hold the same value that the constructor puts in
     * lastPosition.
     */
    public static final PlaybackClock UNSET = new PlaybackClock(
            0x8000000000000001L,
            0x8000000000000001L,
            0x8000000000000001L);

    /**
     * The start time.
     */
    public final long startTimeUs;

    /**
     * The end time.
     */
    public final long endTimeUs;

    /**
     * The period.
     */
    public final long periodUs;

    public final zzfi buffer;

    /**
     * True once marked as ended.
     */
    public boolean ended;

    /**
     * The last set position.
     */
    public long lastPosition;

    /**
     * Constructor.
     *
     * @param startTimeUs The start time.
     * @param endTimeUs   The end time.
     * @param periodUs    The period.
     */
    public PlaybackClock(long startTimeUs, long endTimeUs, long periodUs) {
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.periodUs = periodUs;

        this.buffer = new zzfi();
        // Stays at the same value as UNSET's times until setLastPosition is called.
        this.lastPosition = 0x8000000000000001L;
    }

    public long getPeriodUs() {
        return periodUs;
    }

    /**
     * Nothing in this class clears the flag; once set it stays set.
     */
    public void markEnded() {
        ended = true;
    }

    public void setLastPosition(long lastPosition) {
        this.lastPosition = lastPosition;
    }
}
