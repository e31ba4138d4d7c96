/*
 * Adapts a scheduled executor so that every job is wrapped in a task before it reaches the
 * delegate. The caller gets back a ForwardingScheduledFuture that pairs that task with the
 * delegate's scheduled future. One-shot schedules wrap the job in q1, and repeating schedules wrap
 * it in RunnableFutureTask. close hands the whole wrapper to ExecutorShutdown.shutdown.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhcq;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ListeningScheduledExecutor extends ForwardingExecutorService implements zzhcq {

    public ListeningScheduledExecutor(ScheduledExecutorService delegate) {
        super(delegate);
        // The delegate is kept here as well as passed to the superclass, because the schedule
        // methods below call its scheduling methods directly.
        this.delegate = delegate;
    }

    public final ScheduledExecutorService delegate;

    @Override
    public final ScheduledFuture schedule(Runnable runnable, long delay, TimeUnit unit) {
        // Executors.callable turns the runnable into a callable that runs it and returns null, so
        // runnables and callables share the same q1 path.
        com.google.android.gms.internal.ads.q1 q1 = new com.google.android.gms.internal.ads.q1(Executors.callable(runnable, null));
        ScheduledFuture future = delegate.schedule(q1, delay, unit);
        return new ForwardingScheduledFuture(q1, future);
    }

    @Override
    public final ForwardingScheduledFuture schedule(Callable callable, long delay, TimeUnit unit) {
        com.google.android.gms.internal.ads.q1 q1 = new com.google.android.gms.internal.ads.q1(callable);
        ScheduledFuture future = delegate.schedule(q1, delay, unit);
        return new ForwardingScheduledFuture(q1, future);
    }

    @Override
    public final ScheduledFuture scheduleAtFixedRate(
            Runnable command, long initialDelay, long period, TimeUnit unit) {
        // The same task object is run by the delegate at every period, and the returned future
        // stays tied to it across runs.
        RunnableFutureTask task = new RunnableFutureTask(command);
        ScheduledFuture future = delegate.scheduleAtFixedRate(task, initialDelay, period, unit);
        return new ForwardingScheduledFuture(task, future);
    }

    @Override
    public final ScheduledFuture scheduleWithFixedDelay(
            Runnable command, long initialDelay, long delay, TimeUnit unit) {
        RunnableFutureTask task = new RunnableFutureTask(command);
        ScheduledFuture future = delegate.scheduleWithFixedDelay(task, initialDelay, delay, unit);
        return new ForwardingScheduledFuture(task, future);
    }

    @Override
    public final void close() {
        ExecutorShutdown.shutdown(this);
    }
}
