/** Stand-in: internals of the merged library code: one event handed to an event sink or handler; carries the value it was made with. */
package unnamed;

/**
 * One event handed to an event sink or handler; carries the value it was made with.
 */
public class EventPayload {
    public final Object value;

    public EventPayload(Object value) {
        this.value = value;
    }
}
