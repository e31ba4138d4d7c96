/** Stand-in: Kotlin/kotlinx internals: resumed directly on the given dispatcher's thread. */
package unnamed;

/**
 * Resumed directly on the given dispatcher's thread.
 */
public interface DispatchTarget {
    void onDispatch(ExecutorDispatcher dispatcher);
}
