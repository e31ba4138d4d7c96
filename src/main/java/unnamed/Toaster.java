package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.FileNotFoundException;

/**
 * Shows short messages as toasts from any thread, and describes and logs the errors behind them.
 */
public final class Toaster {

    public static final String TAG = "Toaster";

    private Toaster() {
    }

    /**
     * Shows the message of messageRes, followed by the description of error when there is one.
     */
    public static void show(Context context, int messageRes, Exception error, boolean longDuration) {
        String text = context.getString(messageRes);
        if (error != null) {
            text = text + "\n" + describe(context, error);
        }
        show(context, text, longDuration);
    }

    /**
     * Shows text on the main thread.
     */
    public static void show(Context context, String text, boolean longDuration) {
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final int duration = longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Runnable showToast = () -> Toast.makeText(appContext, text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(showToast);
        }
    }

    /**
     * A text for the user about error: its message, or its kind when it has none.
     */
    public static String describe(Context context, Throwable error) {
        if (error instanceof FileNotFoundException) {
            return "File not found: " + error.getMessage();
        }
        if (error instanceof OutOfMemoryError) {
            return "Out of memory";
        }
        String message = error.getLocalizedMessage();
        return message != null && !message.isEmpty() ? message : error.getClass().getSimpleName();
    }

    /**
     * Logs an error the app goes on after.
     */
    public static void report(Throwable error) {
        Log.e(TAG, "Error", error);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
