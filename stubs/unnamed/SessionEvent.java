/** Stand-in: Firebase internals: one session event of the merged analytics code: its type and the session it belongs to, or (crash reporter) the session id, time in seconds and custom attributes of a recorded event. */
package unnamed;

/**
 * One session event of the merged analytics code: its type and the session it belongs to, or (crash
 * reporter) the session id, time in seconds and custom attributes of a recorded event.
 */
public class SessionEvent {
    public String sessionId;
    public long timestampSeconds;
    public java.util.Map customAttributes;

    public SessionEvent(String sessionId, long timestampSeconds, java.util.Map customAttributes) {
        this.sessionId = sessionId;
        this.timestampSeconds = timestampSeconds;
        this.customAttributes = customAttributes;
    }
}
