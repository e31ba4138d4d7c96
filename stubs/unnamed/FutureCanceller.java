/** Stand-in: Guava internals: run when a task is cancelled. */
package unnamed;

import java.util.concurrent.Future;

/**
 * Run when a task is cancelled. Kind 0 cancels the held future without interrupting it.
 */
public final class FutureCanceller implements Invocable2 {
    public final int kind;
    public final Object target;

    public FutureCanceller(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object cause) {
        if (this.kind == 0) {
            ((Future) this.target).cancel(false);
        }
        return null;
    }
}
