/** Stand-in: ExoPlayer (media3) internals: when and for which media period an analytics event happened. */
package unnamed;

/**
 * When and for which media period an analytics event happened.
 */
public final class EventTime {
    public EventTime(long realtimeMs, MediaPeriodId mediaPeriodId) {
    }
}
