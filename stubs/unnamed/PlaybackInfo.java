/** Stand-in: ExoPlayer (media3) internals: a snapshot of the player's playback: its timeline, the playing period and its positions in microseconds. */
package unnamed;

/**
 * A snapshot of the player's playback: its timeline, the playing period and its positions in
 * microseconds.
 */
public final class PlaybackInfo {
    public final Timeline timeline;
    public final MediaPeriodId periodId;
    public final long requestedPositionUs;
    public final long positionUs;

    public PlaybackInfo(Timeline timeline, MediaPeriodId periodId, long requestedPositionUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
        this.positionUs = positionUs;
    }
}
