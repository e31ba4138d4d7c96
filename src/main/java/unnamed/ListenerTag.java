package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * A small holder whose kind selects its use. Kind 3: the product entry of a billing query (its
 * productId). Any kind can log formatted lines under its log tag when debugging is on.
 */
public final class ListenerTag {
    public final int kind;
    public String productId;
    public String logTag = "ListenerTag";

    public ListenerTag(int kind) {
        this.kind = kind;
    }

    /** Logs format with its arguments, e.g. log("Key: %s", "a") writes "Key: a". */
    public final void log(String format, Object... args) {
        if (DebugFlags.enabled) {
            Log.i(this.logTag, String.format(Locale.US, format, args));
        }
    }
}
