/*
 * Adapts a plain Executor into a dispatcher. dispatch() runs blocks directly on it.
 * scheduleResume() and scheduleTask() use it for delays only when it is a
 * ScheduledExecutorService, and otherwise defer to FallbackDelay. Every path that catches a
 * RejectedExecutionException cancels the job stored under ExceptionKey.JobKey in the context,
 * using a CancellationException whose cause is the rejection, and then hands the work elsewhere.
 * Equality and hashing follow the identity of the wrapped executor.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher
    extends ExecutorHolder
    implements DelayScheduler {

  /**
   * A rejection leaves schedule null, so once the job is cancelled the resume is still delayed
   * through FallbackDelay rather than dropped.
   */
  @Override
  public final void scheduleResume(long delayMillis, ResumableTask task) {
    Executor executor = this.executor;
    ScheduledExecutorService service2;
    if (executor instanceof ScheduledExecutorService) {
        service2 = (ScheduledExecutorService) executor;
    } else {
        service2 = null;
    }

    ScheduledFuture schedule = null;
    if (service2 != null) {
        // The task runs inside a TaskRunner bound to this dispatcher.
        TaskRunner dispatchedContinuation = new TaskRunner(
               this,
                17,
               task);

        DispatchContext context = task.context;

        try {
            schedule = service2.schedule(
                    dispatchedContinuation,
                    delayMillis,
                    TimeUnit.MILLISECONDS
            );
        } catch (RejectedExecutionException rejectedExecutionException) {
            CancellationException cancellationException = new CancellationException("The task was rejected");

            cancellationException.initCause(rejectedExecutionException);

            CoroutineJob job = (CoroutineJob) context.get(
                    ExceptionKey.JobKey
            );

            if (job != null) {
                job.cancel(
                        cancellationException
                );
            }
        }
    }

    // On success the future is wrapped in a FutureCanceller and passed to invokeOnCancel, tying
    // the scheduled future to the task's cancellation.
    if (schedule != null) {
      task.invokeOnCancel(new FutureCanceller(0,
                        schedule));
    } else {
      FallbackDelay.INSTANCE.scheduleResume(
          delayMillis,
          task);
    }
  }

  public final Executor executor;

  /**
   * Remove-on-cancel stops cancelled delayed tasks from sitting in a ScheduledThreadPoolExecutor's
   * queue until their delay expires. Other executors are stored unchanged.
   */
  public ExecutorDispatcher(Executor executor) {
     this.executor = executor;
    if (executor instanceof ScheduledThreadPoolExecutor) {
       ((ScheduledThreadPoolExecutor) executor
              ).setRemoveOnCancelPolicy(true);
    }
  }

  @Override
  public final Executor getExecutor() {
    return executor;
  }

  /**
   * Only an ExecutorService can be shut down; for any other Executor, close() has no effect.
   */
  @Override
  public final void close() {
    Executor executor = this.executor;
    ExecutorService service2;
    if (executor instanceof ExecutorService) {
        service2 = (ExecutorService) executor;
    } else {
        service2 = null;
    }
    if (service2 != null) {
        service2.shutdown();
    }
  }

  /**
   * Two dispatchers are equal only when they wrap the same executor instance, which matches the
   * identityHashCode used in hashCode().
   */
  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof ExecutorDispatcher)) {
      return false;
    }

    ExecutorDispatcher dispatcher2 = (ExecutorDispatcher) obj;

    return dispatcher2.executor
            == this.executor;
  }

  @Override
  public final int hashCode() {
    return System.identityHashCode(executor);
  }

  /**
   * Uses the same selection as scheduleResume. A scheduled future becomes a FutureTaskHandle; with
   * no scheduler, or after a rejection, FallbackDelay's handle is returned.
   */
  @Override
  public final TaskHandle scheduleTask(long delayMillis, TimeoutTask block, DispatchContext context) {
    Executor executor = this.executor;
    ScheduledExecutorService service2;
    if (executor instanceof ScheduledExecutorService) {
        service2 = (ScheduledExecutorService) executor;
    } else {
        service2 = null;
    }

    ScheduledFuture future = null;
    if (service2 != null) {
        try {
            future = service2.schedule(
                    block,
                    delayMillis,
                    TimeUnit.MILLISECONDS
            );
        } catch (RejectedExecutionException rejectedExecutionException) {
            CancellationException cancellationException =
                    new CancellationException("The task was rejected");

            cancellationException.initCause(rejectedExecutionException);

            CoroutineJob job = (CoroutineJob) context.get(
                    ExceptionKey.JobKey
            );

            if (job != null) {
                job.cancel(
                        cancellationException
                );
            }
        }
    }
    if (future != null) {
        return new FutureTaskHandle(future);
    } else {
        return FallbackDelay.INSTANCE.scheduleTask(
                delayMillis,
                block,
                context
        );
    }
  }

  @Override
  public final void dispatch(DispatchContext context, Runnable runnable) {
    // A rejected runnable is not lost: after the job is cancelled, it still runs on
    // SharedDispatcher.INSTANCE with the same context.
    try {
        this.executor.execute(runnable);
    } catch (RejectedExecutionException rejectedExecutionException) {
        CancellationException cancellationException = new CancellationException("The task was rejected");

        cancellationException.initCause(rejectedExecutionException);

        CoroutineJob job = (CoroutineJob) context.get(
                ExceptionKey.JobKey
        );

        if (job != null) {
            job.cancel(
                    cancellationException
            );
        }

        BaseDispatcher fallbackCoroutineScheduler =
                DispatcherRegistry.DEFAULT;

        SharedDispatcher.INSTANCE.dispatch(context, runnable);
    }
  }

  @Override
  public final String toString() {
    return this.executor.toString();
  }
}
