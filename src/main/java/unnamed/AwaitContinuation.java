/*
 * Cancellable task tied to a WorkerJob that reports that job's failure cause when asked for a
 * debug root cause.
 */
package unnamed;

public final class AwaitContinuation extends CancellableTask {
    public final WorkerJob job;

    public AwaitContinuation(Resumable delegate, WorkerJob job) {
        super(1, delegate);
        this.job = job;
    }

    @Override
    public final String nameForDebug() {
        return "AwaitContinuation";
    }

    /**
     * The checks run in order: a finishing job's root cause if one is set, then a failed result's
     * cause, then the parent's cancellation cause. A finishing job with no root cause yet falls
     * through to the parent.
     */
    @Override
    public final Throwable resolveDebugRootCause(WorkerJob parent) {
        Object state = this.job.currentState();
        if (state instanceof FinishingState) {
            Throwable rootCause = ((FinishingState) state).rootCause();
            if (rootCause != null) {
                return rootCause;
            }
        }
        if (state instanceof FailedResult) {
            return ((FailedResult) state).cause;
        }
        return parent.cancellationCause();
    }
}
