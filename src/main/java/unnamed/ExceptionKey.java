package unnamed;

/**
 * A key or algorithm object that callers compare by identity or type; it has no members of its
 * own.
 */
public interface ExceptionKey {
    /** The key of a task's job in its DispatchContext. */
    ExceptionKey JobKey = new ExceptionKey() {
    };
}
