/** Stand-in: gRPC/OkHttp internals: writes log lines under a tag. */
package unnamed;

import android.util.Log;

/**
 * Writes log lines under a tag.
 */
public final class Logger {
    private Logger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    /** Writes the formatted line as a warning, e.g. ("%s", "a") writes "a". */
    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }

    /** Writes the formatted line at debug level. */
    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
