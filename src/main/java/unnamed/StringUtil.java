package unnamed;

import android.util.Log;

/**
 * String building for log messages, and a few text and number helpers.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * A builder holding prefix, value and suffix, for callers that append more.
     */
    public static StringBuilder concat(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static String concat(String s1, int v1, String s2, int v2, String s3) {
        return buildMessage(s1, v1, s2, v2, s3).toString();
    }

    public static StringBuilder buildMessage(String s1, int v1, String s2, int v2, String s3) {
        return new StringBuilder(s1).append(v1).append(s2).append(v2).append(s3);
    }

    /**
     * Appends v1, s1, v2 and s2 to builder.
     */
    public static StringBuilder appendFields(StringBuilder builder, int v1, String s1, int v2, String s2) {
        return builder.append(v1).append(s1).append(v2).append(s2);
    }

    public static StringBuilder appendAll(StringBuilder builder, String s1, String s2, String s3, String s4) {
        return builder.append(s1).append(s2).append(s3).append(s4);
    }

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    /**
     * Logs message followed by value under tag, at debug level.
     */
    public static void logValue(String message, int value, String tag) {
        Log.d(tag, message + value);
    }

    /**
     * The address of a page made of base, language and page, for example
     * "https://host/help/" + "en" + "/page.html".
     */
    public static String buildUrl(String base, String language, String page) {
        return base + language + page;
    }

    public static int[] ofInts(int... values) {
        return values;
    }

    /**
     * A new instance of klass made with its no-argument constructor.
     */
    public static Object instantiate(Class klass) {
        try {
            return klass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + klass, e);
        }
    }

    /**
     * The x of value on a track that starts at padding and takes step pixels per unit above from.
     */
    public static float toPosition(float value, float from, float step, int padding) {
        return padding + (value - from) * step;
    }
}
