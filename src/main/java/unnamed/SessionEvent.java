package unnamed;

/**
 * One session event of the merged analytics code: its type and the session it belongs to.
 */
public class SessionEvent {
    public Object eventType;
    public Object sessionData;
}
