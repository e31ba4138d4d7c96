/** Stand-in: Kotlin/kotlinx internals: a suspended task waiting to be resumed, with the context it runs in. */
package unnamed;

/**
 * A suspended task waiting to be resumed, with the context it runs in. invokeOnCancel registers
 * what to do if it is cancelled first.
 */
public abstract class ResumableTask implements DispatchTarget {
    public final DispatchContext context;

    public ResumableTask(DispatchContext context) {
        this.context = context;
    }

    public abstract void invokeOnCancel(FutureCanceller handler);
}
