/** Stand-in: ExoPlayer (media3) internals: tracks the media periods of the player's queue that analytics events are attributed to. */
package unnamed;

/**
 * Tracks the media periods of the player's queue that analytics events are attributed to.
 */
public final class QueueTracker {
    /** The MediaPeriodId being played, or null. */
    public Object playingMediaPeriod;
    /** The MediaPeriodId being read by the renderers, or null. */
    public Object readingPeriodId;
}
