package unnamed;

import java.util.Set;

public final class SynchronizedAtomicHelper extends PlatformUtils {
    // Stores the set only when none has been recorded yet
    @Override
    public final void k(com.google.common.util.concurrent.e future, Set set) {
        synchronized (future) {
            if (future.h == null) {
                future.h = set;
            }
        }
    }

    // Decrements the remaining count and returns the new value
    @Override
    public final int q(com.google.common.util.concurrent.e future) {
        int i;
        synchronized (future) {
            i = future.i - 1;
            future.i = i;
        }
        return i;
    }
}
