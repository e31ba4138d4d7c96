package unnamed;

import android.util.Log;

/**
 * Builds the log lines of the audio library calls.
 */
public final class LogBuilder {

    private LogBuilder() {
    }

    public static StringBuilder builder(String s1, int v1, String s2, int v2, String s3) {
        return new StringBuilder(s1).append(v1).append(s2).append(v2).append(s3);
    }

    public static String concat(String s1, int v1, String s2, int v2, String s3) {
        return builder(s1, v1, s2, v2, s3).toString();
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * The builder's text followed by a and b.
     */
    public static String appendTo(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    /**
     * Logs message and the returned value under tag, at verbose level.
     */
    public static void logResult(String message, int result, String tag) {
        Log.v(tag, message + result);
    }
}
