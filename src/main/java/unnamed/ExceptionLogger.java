package unnamed;

import android.util.Log;

/**
 * Logs an exception that is caught and otherwise ignored.
 */
public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void log(Throwable e) {
        Log.w("MidiService", "Exception", e);
        ErrorReporter.report(e);
    }
}
