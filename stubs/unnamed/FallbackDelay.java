/** Stand-in: Kotlin/kotlinx internals: delays for dispatchers that cannot schedule by themselves: one shared daemon thread runs the delayed work. */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Delays for dispatchers that cannot schedule by themselves: one shared daemon thread runs the
 * delayed work.
 */
public final class FallbackDelay implements DelayScheduler {
    public static final FallbackDelay INSTANCE = new FallbackDelay();

    public final ScheduledExecutorService scheduler;
    public final ExecutorDispatcher dispatcher;

    private FallbackDelay() {
        this.scheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "delay thread");
            thread.setDaemon(true);
            return thread;
        });
        this.dispatcher = new ExecutorDispatcher(this.scheduler);
    }

    @Override
    public final void scheduleResume(long delayMillis, ResumableTask task) {
        this.scheduler.schedule(new TaskRunner(this.dispatcher, 17, task), delayMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public final TaskHandle scheduleTask(long delayMillis, TimeoutTask block, DispatchContext context) {
        return new FutureTaskHandle(this.scheduler.schedule(block, delayMillis, TimeUnit.MILLISECONDS));
    }
}
