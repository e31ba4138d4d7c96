package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks one at a time on its own thread, at once or after a delay.
 */
public final class TaskQueue {

    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "TaskQueue");
        thread.setDaemon(true);
        return thread;
    });

    public void enqueue(Runnable task) {
        executor.execute(task);
    }

    /**
     * Runs task after delayMs milliseconds; timerId names the timer for logs.
     */
    public ScheduledFuture<?> enqueueAfterDelay(Object timerId, long delayMs, Runnable task) {
        return executor.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }
}
