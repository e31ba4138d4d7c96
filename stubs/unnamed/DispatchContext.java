/** Stand-in: Kotlin/kotlinx internals: the context a task runs in: its elements looked up by key (null when absent). */
package unnamed;

/**
 * The context a task runs in: its elements looked up by key (null when absent).
 */
public interface DispatchContext {
    Object get(Object key);
}
