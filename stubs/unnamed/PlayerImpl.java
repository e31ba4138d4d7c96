/** Stand-in: ExoPlayer (media3) internals: settings of the merged media-player code shared by all players. */
package unnamed;

/**
 * Settings of the merged media-player code shared by all players.
 */
public final class PlayerImpl {
    /** Debug flags of the player; 0 when none is set. */
    public static int flags;

    /** The player's analytics collector. */
    public AnalyticsCollector analyticsCollector;
    /** The size of the video being rendered, as last reported. */
    public VideoDimensions videoSize;
    /** The player's listeners. */
    public final PlayerListenerSet listeners = new PlayerListenerSet();
    /** The playback info now shown to the player's users. */
    public PlaybackInfo playbackInfo;
    /** Operations sent to the playback thread and not yet acknowledged. */
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    /** The window index and position (ms) shown while a change is pending; -1 and 0 when none. */
    public int maskingWindowIndex;
    public long maskingPositionMs;
    /** One ScopedHolder per media source of the playlist. */
    public final java.util.List mediaSourceHolders = new java.util.ArrayList();
    /** A reused period for timeline lookups. */
    public final Timeline.Period period = new Timeline.Period();

    private PlayerImpl() {
    }

    /**
     * Takes the new playback info as the one shown (the operation acknowledgement, discontinuity
     * and positions are those of the update that brought it).
     */
    public void updatePlaybackInfo(PlaybackInfo newPlaybackInfo, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs, int ignored) {
        this.playbackInfo = newPlaybackInfo;
    }
}
