/*
 * Holds a playback period, a position and a playback speed, each fixed at construction.
 */
package unnamed;

public final class PlaybackPosition {
    public final PlaybackPeriod period;
    public final float playbackSpeed;
    public final long positionUs;

    public PlaybackPosition(PlaybackPeriod playbackPeriod, long j, float f, boolean z, long j2) {
        this.period = playbackPeriod;
        this.positionUs = j;
        this.playbackSpeed = f;
    }
}
