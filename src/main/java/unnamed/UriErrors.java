package unnamed;

import android.content.res.Configuration;
import android.net.Uri;
import android.util.Log;

import java.util.stream.IntStream;

/**
 * Errors about the URIs of storage items, and calls of newer platform methods kept apart.
 */
public final class UriErrors {

    private UriErrors() {
    }

    /**
     * Throws IllegalArgumentException with message followed by uri.
     */
    public static void throwInvalidUri(Uri uri, String message) {
        throw new IllegalArgumentException(message + uri);
    }

    /**
     * Logs an error that the caller recovers from.
     */
    public static void report(Exception e) {
        Log.e("UriErrors", "Error", e);
    }

    public static IntStream codePointStream(CharSequence text) {
        return text.codePoints();
    }

    public static IntStream codePointStreamCompat(CharSequence text) {
        return text.codePoints();
    }

    public static int getFontWeightAdjustment(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }
}
