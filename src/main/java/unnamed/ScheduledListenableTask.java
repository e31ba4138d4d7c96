/*
 * Combines two futures into one ScheduledFuture that is also a ListenableFuture: results,
 * completion, cancellation state and listeners come from listenableFuture, while delay and
 * ordering come from scheduledFuture. cancel ties the two together, and delegate exposes
 * listenableFuture as the wrapped object.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ScheduledListenableTask extends SpanUtils implements ScheduledFuture, ListenableFuture, Future
{

    public final ScheduledFuture scheduledFuture;
    public final com.google.common.util.concurrent.b listenableFuture;

    public ScheduledListenableTask(com.google.common.util.concurrent.b listenableFuture, ScheduledFuture scheduledFuture)
    {
        super(10);
        this.listenableFuture = listenableFuture;
        this.scheduledFuture = scheduledFuture;
    }

    public boolean cancelSource(boolean mayInterruptIfRunning)
    {
        return listenableFuture.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning)
    {
        // The scheduled side is cancelled only when cancelling listenableFuture succeeds, so a
        // task that already completed leaves its schedule untouched and cancel reports false.
        boolean cancelled = cancelSource(mayInterruptIfRunning);
        if (cancelled)
        {
            scheduledFuture.cancel(mayInterruptIfRunning);
        }
        return cancelled;
    }

    @Override
    public int compareTo(Object o)
    {
        // Ordering follows scheduledFuture's delay comparison; any argument that is not Delayed
        // throws ClassCastException.
        Delayed arg0 = (Delayed) o;
        return this.scheduledFuture.compareTo(arg0);
    }

    @Override
    public void addListener(Runnable listener, Executor executor)
    {
        listenableFuture.addListener(listener, executor);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException
    {
        return listenableFuture.get();
    }

    @Override
    public long getDelay(TimeUnit unit)
    {
        return scheduledFuture.getDelay(unit);
    }

    @Override
    public boolean isCancelled()
    {
        return listenableFuture.isCancelled();
    }

    @Override
    public boolean isDone()
    {
        return listenableFuture.isDone();
    }

    @Override
    public Object delegate()
    {
        return listenableFuture;
    }

    @Override
    public Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException
    {
        return listenableFuture.get(timeout, unit);
    }

}
