/** Stand-in: internals of the merged library code: one event with its payload. */
package unnamed;

/**
 * One event with its payload.
 */
public final class EventHolder {
    public final Object payload;

    public EventHolder(Object payload) {
        this.payload = payload;
    }
}
