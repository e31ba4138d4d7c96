/*
 * Implements Job as a shared singleton whose state never changes: it is always active, is never
 * completed or cancelled, and ignores cancel. attachChild and both completion registrations return
 * NonDisposableHandle.INSTANCE without storing the child or handler, so no handler is ever
 * invoked. join and getCancellationException throw, because there is no completion to wait for and
 * no cancellation to report.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A job that is always active and can not be cancelled.
 */
public final class NonCancellableJob extends AbstractCoroutineContextElement implements Job {
    public static final NonCancellableJob INSTANCE = new NonCancellableJob(ContextKeys.JOB);

    public NonCancellableJob(CoroutineContextKey handle) {
        super(handle);
    }

    @Override final public boolean isActive() {
        return true;
    }

    @Override final public boolean isCompleted() {
        return false;
    }

    @Override final public Object join(Continuation continuation) {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override final public ChildHandle attachChild(ChildJob child) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean start() {
        // Reports that nothing was started, since the job is already running.
        return false;
    }

    @Override
    public final void cancel(CancellationException cause) {
    }

    @Override
    final public CancellationException getCancellationException() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    final public DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Invocable2 handler) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final DisposableHandle invokeOnCompletionHandler(Invocable2 handler) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }
}
