/** Stand-in: Firebase internals: writer of the crash reporter's events and sender of its cached reports. */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Writer of the crash reporter's events and sender of its cached reports. No crash reporting
 * backend is served here, so nothing is kept or sent.
 */
public class EventWriter {

    /** Persists a non-fatal or fatal event of the session: dropped here. */
    public void writeEvent(Throwable throwable, Thread thread, String type, SessionEvent event, boolean fatal) {
    }

    /** Sends the reports cached for sessionId on executor: none here. */
    public void A(String sessionId, Executor executor) {
    }
}
