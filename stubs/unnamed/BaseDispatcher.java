/** Stand-in: Kotlin/kotlinx internals: runs blocks of work for a context, on whatever threads the dispatcher owns. */
package unnamed;

/**
 * Runs blocks of work for a context, on whatever threads the dispatcher owns.
 */
public abstract class BaseDispatcher {
    public abstract void dispatch(DispatchContext context, Runnable block);
}
