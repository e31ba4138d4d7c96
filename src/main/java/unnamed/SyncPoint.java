package unnamed;

/**
 * One point of a playback timeline: the position (milliseconds, or ticks for a MIDI stream) and
 * the step reached there.
 */
public final class SyncPoint {
    public final int time;
    public final int step;

    public SyncPoint(int time, int step) {
        this.time = time;
        this.step = step;
    }
}
