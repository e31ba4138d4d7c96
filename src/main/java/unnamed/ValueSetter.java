package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runnable that completes its owner future with the result of {@code future}.
 */
public final class ValueSetter implements Runnable {
    public final com.google.common.util.concurrent.b owner;
    /**
     * The ListenableFuture that is the source of this setter's value.
     * After this is completed, the value or exception from this field
     * is propagated to {@code owner}.
     */
    public final ListenableFuture future;

    public ValueSetter(com.google.common.util.concurrent.b owner, ListenableFuture future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public final void run() {
        // Only the setter currently installed in the owner may complete it; a replaced or stale
        // setter exits without reading its future.
        if (owner.a_3 != this) {
            // The owner no longer waits on this setter, so there is nothing to propagate.
            return;
        }

        Object resultOrException = com.google.common.util.concurrent.b.k(future);

        // Atomically replace this setter with the result in the owner's state.
        if (com.google.common.util.concurrent.c.g.c(this.owner, this, resultOrException)) {
            // Reached only when the swap succeeded, so at most one setter proceeds for a given
            // owner state.
            com.google.common.util.concurrent.b.h(owner, false);
        }
    }
}
