/*
 * Adapts a coroutine dispatcher to Executor: each command goes through Coroutines.dispatch with an
 * empty context when Coroutines.shouldDispatch agrees, and otherwise runs at once on the calling
 * thread.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;

public final class CoroutineExecutor implements Executor {
    public final ExceptionHandler coroutineScope;

    public CoroutineExecutor(ExceptionHandler coroutineScope) {
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final String toString() {
        // Shows the wrapped object's description, so logs name the dispatcher.
        return coroutineScope.toString();
    }

    @Override
    public final void execute(Runnable command) {
        ExceptionHandler coroutineScope = this.coroutineScope;
        EmptyCoroutineContext context = EmptyCoroutineContext.a;
        if (Coroutines.shouldDispatch(coroutineScope, context)) {
            Coroutines.dispatch(coroutineScope, context, command);
        } else {
            // Inline execution means the command finishes before execute returns.
            command.run();
        }
    }
}
