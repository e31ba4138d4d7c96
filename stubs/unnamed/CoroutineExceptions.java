/** Stand-in: Kotlin/kotlinx internals: reports an exception a coroutine task threw. */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Reports an exception a coroutine task threw. */
public final class CoroutineExceptions {
    private CoroutineExceptions() {
    }

    /** Passes the exception to the context's handler, or to the thread's uncaught handler. */
    public static void handle(CoroutineContext context, Throwable exception) {
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
