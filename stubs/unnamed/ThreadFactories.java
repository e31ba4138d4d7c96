/** Stand-in: gRPC/OkHttp internals: thread factories that make daemon threads named from a format. */
package unnamed;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Thread factories that make daemon threads named from a format.
 */
public final class ThreadFactories {
    private ThreadFactories() {
    }

    /**
     * Threads are named by nameFormat with a running count (as in "worker-%d"); a format without
     * %d names every thread the same.
     */
    public static ThreadFactory named(String nameFormat) {
        ThreadFactory base = Executors.defaultThreadFactory();
        AtomicLong count = new AtomicLong();
        return runnable -> {
            Thread thread = base.newThread(runnable);
            thread.setName(String.format(Locale.ROOT, nameFormat, count.getAndIncrement()));
            thread.setDaemon(true);
            return thread;
        };
    }
}
