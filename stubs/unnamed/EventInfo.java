/** Stand-in: Firebase internals: identifies the session an event belongs to. */
package unnamed;

/**
 * Identifies the session an event belongs to.
 */
public final class EventInfo {
    public final String id;

    public EventInfo(String id) {
        this.id = id;
    }
}
