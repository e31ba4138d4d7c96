package unnamed;

import android.util.Log;

import java.io.IOException;

/**
 * Logging and failure helpers.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String message) {
        Log.w("DebugLog", message);
    }

    public static void log(String tag, String message) {
        Log.w(tag, message);
    }

    /** Throws an IOException with the message, although the signature does not declare it. */
    public static void throwIoException(String message) {
        DebugLog.<RuntimeException>sneakyThrow(new IOException(message));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
