/** Stand-in: WorkManager internals: shared logger of background work. */
package unnamed;

import android.util.Log;

/**
 * Shared logger of background work. Tags are cut to the 23 characters a log tag may have.
 */
public final class Logger3 {
    private static final Logger3 INSTANCE = new Logger3();

    private Logger3() {
    }

    public static Logger3 get() {
        return INSTANCE;
    }

    public static Logger3 getInstance() {
        return INSTANCE;
    }

    public static String createTag(String name) {
        String tag = name;
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public final void log(String tag, String message) {
        debug(tag, message);
    }

    public final void debug(String tag, String message) {
        if (DebugFlags.enabled) {
            Log.d(tag, message);
        }
    }

    public final void debug(String tag, String message, Throwable error) {
        if (DebugFlags.enabled) {
            Log.d(tag, message, error);
        }
    }

    public final void error(String tag, String message) {
        Log.e(tag, message);
    }
}
