/** Stand-in: ExoPlayer (media3) internals: collects the player's analytics events: each event is stamped with its event time, which is kept per event flag. */
package unnamed;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the player's analytics events: each event is stamped with its event time, which is
 * kept per event flag.
 */
public final class AnalyticsCollector {
    public final QueueTracker queueTracker = new QueueTracker();
    /** The last event time of each event flag. */
    public final Map<Integer, EventTime> eventTimes = new HashMap<>();

    /** The event time of now for the given media period (null for none). */
    public EventTime generateEventTime(MediaPeriodId mediaPeriodId) {
        return new EventTime(SystemClock.elapsedRealtime(), mediaPeriodId);
    }

    /** Records the event time of an event with the given flag. */
    public void sendEvent(EventTime eventTime, int eventFlag, Object event) {
        eventTimes.put(eventFlag, eventTime);
    }
}
