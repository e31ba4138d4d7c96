/** Stand-in: internals of the merged library code: an item queued with a priority; higher priorities are served first. */
package unnamed;

/**
 * An item queued with a priority; higher priorities are served first.
 */
public final class PriorityItem {
    public final int priority;

    public PriorityItem(int priority) {
        this.priority = priority;
    }
}
