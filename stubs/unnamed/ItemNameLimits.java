/** Stand-in: Firebase internals: writes events of a session to persistent storage. */
package unnamed;

/**
 * Writes events of a session to persistent storage.
 */
public interface ItemNameLimits {
    /** Stores event under the session id; isHighPriority puts it ahead of others. */
    void persistEvent(NonFatalEvent event, String sessionId, boolean isHighPriority);
}
