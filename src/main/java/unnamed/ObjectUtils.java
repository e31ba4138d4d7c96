package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * Debug logging, stack trace clean-up and small object helpers.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static void debug(String tag, String message, Object... args) {
        Log.d(tag, args.length == 0 ? message : String.format(Locale.US, message, args));
    }

    /**
     * Drops the stack frames down to the last one of the class named className, so the trace starts
     * at the caller of the helper that threw.
     */
    public static Throwable sanitizeStackTrace(Throwable throwable, String className) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        if (last >= 0) {
            StackTraceElement[] rest = new StackTraceElement[trace.length - last - 1];
            System.arraycopy(trace, last + 1, rest, 0, rest.length);
            throwable.setStackTrace(rest);
        }
        return throwable;
    }

    /**
     * Throws the error of a late-initialised property read before it was set.
     */
    public static void throwUninitialized(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    /**
     * The next code point in the case-folding orbit of rune: its other case, or rune itself when
     * it has none. Repeated calls come back to rune.
     */
    public static int simpleFold(int rune) {
        int lower = Character.toLowerCase(rune);
        if (lower != rune) {
            return lower;
        }
        int upper = Character.toUpperCase(rune);
        if (upper != rune && Character.toLowerCase(upper) == rune) {
            return upper;
        }
        return rune;
    }

    /** Null-safe equality. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Null-safe equality, as areEqual. */
    public static boolean equal(Object a, Object b) {
        return areEqual(a, b);
    }

    /** A path as stored in the document tables: its segments joined by '/'. */
    public static String encodePath(ResourcePath path) {
        return path.canonicalString();
    }
}
