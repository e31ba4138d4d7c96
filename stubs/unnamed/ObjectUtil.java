/** Stand-in: ExoPlayer (media3) internals: small helpers for media item values: null-tolerant equality and the short keys of bundle fields. */
package unnamed;

/**
 * Small helpers for media item values: null-tolerant equality and the short keys of bundle fields.
 */
public final class ObjectUtil {
    private ObjectUtil() {
    }

    /** True when both are null or a.equals(b). */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The field number written in base 36, e.g. 5 gives "5" and 35 gives "z". */
    public static String intToKey(int value) {
        return Integer.toString(value, Character.MAX_RADIX);
    }
}
