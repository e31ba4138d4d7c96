/** Stand-in: Guava internals: the outcome stored for a future completed from a task: a value, NULL_RESULT for a null value, or a failure. */
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The outcome stored for a future completed from a task: a value, NULL_RESULT for a null value,
 * or a failure. A future's outcome is set once; HELPER does the compare-and-set.
 */
public final class FutureState {
    /** Stands for a null result, so it differs from the null of "not yet completed". */
    public static final Object NULL_RESULT = new Object();

    public static final Helper HELPER = new Helper();

    private FutureState() {
    }

    public static final class Helper {
        private final Map<Object, Object> values = new WeakHashMap<>();

        /** Sets the future's outcome to update if it is still expect; returns whether it did. */
        public synchronized boolean compareAndSet(Object future, Object expect, Object update) {
            if (values.get(future) != expect) {
                return false;
            }
            values.put(future, update);
            return true;
        }
    }
}
