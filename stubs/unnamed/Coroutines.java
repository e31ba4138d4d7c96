/** Stand-in: Kotlin/kotlinx internals: static helpers of the merged coroutine code. */
package unnamed;

/** Static helpers of the merged coroutine code. */
public final class Coroutines {
    private Coroutines() {
    }

    /** Whether the dispatcher needs the block dispatched in the given context. */
    public static boolean isDispatchNeeded(ExceptionHandler dispatcher, Object context) {
        return dispatcher.isDispatchNeeded(context);
    }

    /** Hands the block to the dispatcher. */
    public static void dispatch(ExceptionHandler dispatcher, Object context, Runnable block) {
        dispatcher.dispatch(context, block);
    }
}
