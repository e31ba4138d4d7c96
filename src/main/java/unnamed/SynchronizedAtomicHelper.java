package unnamed;

import java.util.Set;

public final class SynchronizedAtomicHelper extends PlatformUtils {
    // Stores the set only when none has been recorded yet
    @Override
    public final void addListeners(AggregateFutureState future, Set set) {
        synchronized (future) {
            if (future.seenExceptions == null) {
                future.seenExceptions = set;
            }
        }
    }

    // Decrements the remaining count and returns the new value
    @Override
    public final int sizeOf(AggregateFutureState future) {
        int i;
        synchronized (future) {
            i = future.remaining - 1;
            future.remaining = i;
        }
        return i;
    }
}
