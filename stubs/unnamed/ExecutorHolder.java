/** Stand-in: Kotlin/kotlinx internals: a dispatcher that runs its blocks on an Executor (kind 0 holds one given at construction; subclasses such as ExecutorDispatcher keep their own). */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * A dispatcher that runs its blocks on an Executor (kind 0 holds one given at construction;
 * subclasses such as ExecutorDispatcher keep their own). close shuts an ExecutorService down.
 */
public class ExecutorHolder extends BaseDispatcher {
    public final Executor heldExecutor;

    public ExecutorHolder() {
        this.heldExecutor = null;
    }

    public ExecutorHolder(int kind, Executor executor) {
        this.heldExecutor = executor;
    }

    public Executor getExecutor() {
        return this.heldExecutor;
    }

    public void close() {
        Executor executor = getExecutor();
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        }
    }

    @Override
    public void dispatch(DispatchContext context, Runnable block) {
        getExecutor().execute(block);
    }
}
