package unnamed;

import android.util.Log;

/**
 * Logs of states a developer must fix, and the throws of states that cannot happen.
 */
public final class DevLog {

    public static final String TAG = "DevLog";

    private DevLog() {
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message, Exception error) {
        Log.e(TAG, message, error);
    }

    public static void report(String message) {
        Log.e(TAG, message);
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void unreachable() {
        throw new AssertionError("Unreachable");
    }
}
