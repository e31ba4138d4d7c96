package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs tasks one at a time, in the order they come, on another executor: the shared pool of
 * {@link BackgroundTask} or the one given. Built with a kind alone, it runs each task at once on
 * the calling thread.
 */
public final class SerialExecutor implements Executor {

    public final int kind;

    public final Executor executor;

    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public Runnable active;

    public SerialExecutor() {
        this.kind = 0;
        this.executor = null;
    }

    public SerialExecutor(int kind) {
        this.kind = kind;
        this.executor = null;
    }

    public SerialExecutor(Executor executor) {
        this.kind = 0;
        this.executor = executor;
    }

    @Override
    public void execute(final Runnable runnable) {
        if (kind != 0) {
            runnable.run();
            return;
        }
        synchronized (this) {
            tasks.offer(() -> {
                try {
                    runnable.run();
                } finally {
                    scheduleNext();
                }
            });
            if (active == null) {
                scheduleNext();
            }
        }
    }

    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            (executor != null ? executor : BackgroundTask.threadPoolExecutor).execute(active);
        }
    }
}
