/** Stand-in: Firestore internals: null-tolerant equality. */
package unnamed;

/**
 * Null-tolerant equality.
 */
public final class EqualityHelper {
    private EqualityHelper() {
    }

    /** True when both are null or a.equals(b). */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
