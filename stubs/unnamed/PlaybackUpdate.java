/** Stand-in: ExoPlayer (media3) internals: a playback info update from the playback thread: how many operations it acknowledges and whether the position jumped (and why). */
package unnamed;

/**
 * A playback info update from the playback thread: how many operations it acknowledges and
 * whether the position jumped (and why).
 */
public final class PlaybackUpdate {
    public Object playbackInfo;
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
}
