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
}
