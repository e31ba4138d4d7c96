/** Stand-in: Kotlin/kotlinx internals: coroutine dispatcher of the merged coroutine code: says whether a block must be dispatched and dispatches it. */
package unnamed;

/**
 * Coroutine dispatcher of the merged coroutine code: says whether a block must be dispatched and
 * dispatches it.
 */
public abstract class ExceptionHandler {
    /** True when blocks must be dispatched rather than run in place; true unless overridden. */
    public boolean isDispatchNeeded(Object context) {
        return true;
    }

    public abstract void dispatch(Object context, Runnable block);
}
