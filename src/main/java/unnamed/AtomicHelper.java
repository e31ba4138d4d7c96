/*
 * Implements the PlatformUtils field hooks with reflection-based AtomicReferenceFieldUpdaters,
 * giving lock-free stores, swaps and compare-and-set on the fields of Waiter2 and StateNode
 * objects.
 */
package unnamed;

import com.google.android.gms.internal.oss_licenses.zzj;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicHelper extends PlatformUtils {
    /**
     * Each updater binds to a field by name and type, so renaming or retyping a, b or c in Waiter2
     * or StateNode makes this class fail to initialize.
     */
    public static final AtomicReferenceFieldUpdater threadUpdater =
            AtomicReferenceFieldUpdater.newUpdater(Waiter2.class, Thread.class, "a");
    public static final AtomicReferenceFieldUpdater nextUpdater =
            AtomicReferenceFieldUpdater.newUpdater(Waiter2.class, Waiter2.class, "b");
    public static final AtomicReferenceFieldUpdater waitersUpdater =
            AtomicReferenceFieldUpdater.newUpdater(StateNode.class, Waiter2.class, "c");
    public static final AtomicReferenceFieldUpdater listenersUpdater =
            AtomicReferenceFieldUpdater.newUpdater(StateNode.class, Sentinel.class, "b");
    public static final AtomicReferenceFieldUpdater valueUpdater =
            AtomicReferenceFieldUpdater.newUpdater(StateNode.class, Object.class, "a");

    @Override
    public final void handleUncaught(Waiter2 waiter, Thread thread) {
        // lazySet is an ordered store without a full fence, so other threads may see the new
        // thread slightly later.
        threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final void transferNext(Waiter2 waiter, Waiter2 next) {
        nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final boolean casNext(StateNode source, Waiter2 oldWaiters, Waiter2 newWaiters) {
        // The loop retries only while the field still holds oldWaiters; once another thread has
        // changed it, false is returned.
        while (!waitersUpdater.compareAndSet(source, oldWaiters, newWaiters)) {
            if (waitersUpdater.get(source) != oldWaiters) return false;
        }
        return true;
    }

    @Override
    public final Waiter2 newNode(zzj source) {
        // The zzj argument must be a StateNode at runtime; the previous waiter list is returned
        // and TOMBSTONE stays in the field, so a later casNext expecting that old list returns
        // false.
        return (Waiter2) waitersUpdater.getAndSet(source, Waiter2.TOMBSTONE);
    }

    @Override
    public final Sentinel newValue(zzj source) {
        return (Sentinel) listenersUpdater.getAndSet(source, Sentinel.INSTANCE);
    }

    @Override
    public final boolean casValue(StateNode source, Object expect, Object update) {
        while (!valueUpdater.compareAndSet(source, expect, update)) {
            if (valueUpdater.get(source) != expect) return false;
        }
        return true;
    }
}
