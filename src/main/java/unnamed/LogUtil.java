package unnamed;

import android.util.Log;

/**
 * Logs the results of the audio library calls.
 */
public final class LogUtil {

    private LogUtil() {
    }

    /**
     * Logs message and the returned flag under tag, at verbose level.
     */
    public static void logBoolean(String message, String tag, boolean result) {
        Log.v(tag, message + result);
    }
}
