/** Stand-in: Kotlin/kotlinx internals: a key or algorithm object that callers compare by identity or type. */
package unnamed;

/**
 * A key or algorithm object that callers compare by identity or type. JobKey and DefaultKey are
 * the context keys of a task's job and dispatcher.
 */
public interface ExceptionKey {
    /** The key of a task's job in its DispatchContext. */
    ExceptionKey JobKey = new ExceptionKey() {
    };

    /** The key of a context's exception handler. */
    Key key = new Key() {
    };;
}
