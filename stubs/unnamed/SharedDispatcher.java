/** Stand-in: Kotlin/kotlinx internals: the shared default dispatcher: a pool of daemon threads, one per processor (at least two). */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared default dispatcher: a pool of daemon threads, one per processor (at least two).
 */
public final class SharedDispatcher extends BaseDispatcher {
    public static final SharedDispatcher INSTANCE = new SharedDispatcher();

    public final ExecutorService pool;

    private SharedDispatcher() {
        int threads = Math.max(2, Runtime.getRuntime().availableProcessors());
        this.pool = Executors.newFixedThreadPool(threads, runnable -> {
            Thread thread = new Thread(runnable, "dispatcher worker");
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public final void dispatch(DispatchContext context, Runnable block) {
        this.pool.execute(block);
    }
}
