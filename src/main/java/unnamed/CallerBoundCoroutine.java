/*
 * Continuation that forwards its outcome to a stored completion. getCallerFrame returns the
 * completion as the next frame only when it implements CallerFrame, and null otherwise.
 * resumeDispatched wraps the state and resumes the intercepted completion through
 * Coroutines.resumeCancellable. resumeDirect hands the wrapped state straight to
 * completion.resumeWith without interception.
 */
package unnamed;

public class CallerBoundCoroutine extends BaseContinuation implements CallerFrame {
    public final CoroutineContinuation completion;

    @Override
    public final CallerFrame getCallerFrame() {
        CoroutineContinuation continuation = this.completion;
        if (continuation instanceof CallerFrame) {
            return (CallerFrame) continuation;
        }
        return null;
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    public void onCancellation() {
    }

    public CallerBoundCoroutine(CoroutineContinuation completion, ExecutionContext context) {
        super(context, true);
        this.completion = completion;
    }

    @Override
    public void resumeDispatched(Object state) {
        Coroutines.resumeCancellable(Coroutines.intercepted(this.completion), ResultUtil.wrap(state));
    }

    @Override
    public void resumeDirect(Object state) {
        this.completion.resumeWith(ResultUtil.wrap(state));
    }
}
