/*
 * Keeps one atomic int that records whether a result has arrived, and both resume paths funnel
 * into resumeWithResult. A first resume that finds the state at 0 only stores 2. A state of 1
 * forwards the result to the intercepted completion, and any other nonzero state is reported as
 * already resumed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class SingleResumeContinuation extends ScopedCoroutine {
    /**
     * The named field must stay a volatile int declared in this class, or creating the updater
     * fails when the class loads.
     */
    public static final AtomicIntegerFieldUpdater DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater(SingleResumeContinuation.class, "_decision$volatile");
    // Accessed through DECISION_UPDATER, which looks this field up by name.
    private volatile int _decision$volatile;

    public SingleResumeContinuation(Continuation2 delegate, ExecutionContext context) {
        super(delegate, context);
    }

    @Override
    public void resumeDispatched(Object result) {
        resumeWithResult(result);
    }

    @Override
    public void resumeWithResult(Object result) {
        AtomicIntegerFieldUpdater updater;
        while (true) {
            updater = DECISION_UPDATER;
            int decision = updater.get(this);
            if (decision != 0) {
                if (decision == 1) {
                    // Resume the intercepted completion with the result.
                    Coroutines.resumeWith(Coroutines.intercepted(completion), Result2.of(result));
                    return;
                } else {
                    Checks.throwIllegalState("Already resumed");
                    return;
                }
            }
            // If another thread changed the state between the read and this swap, the loop reads
            // it again and follows that branch instead.
            if (updater.compareAndSet(this, 0, 2))
                return;
        }
    }
}
