/** Stand-in: ExoPlayer (media3) internals: when and for which media period an analytics event happened. */
package unnamed;

/**
 * When and for which media period an analytics event happened.
 */
public final class EventTime {
    public final long realtimeMs;
    public final MediaPeriodId mediaPeriodId;

    public EventTime(long realtimeMs, MediaPeriodId mediaPeriodId) {
        this.realtimeMs = realtimeMs;
        this.mediaPeriodId = mediaPeriodId;
    }
}
