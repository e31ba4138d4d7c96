/** Stand-in: Firestore internals: number helpers. */
package unnamed;

/**
 * Number helpers.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /** value limited to min..max. */
    public static long constrain(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
