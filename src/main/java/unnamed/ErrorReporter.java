package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;

/**
 * Records the errors the app survives, and builds the analytics event of a loaded file and the
 * text spans that mark values in the screens.
 */
public final class ErrorReporter {

    public static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    /**
     * Records an error that was handled.
     */
    public static void report(Throwable error) {
        Log.e(TAG, "Handled error", error);
    }

    /**
     * Records an error of a step that is skipped, so the app goes on without its result.
     */
    public static void failSafe(Throwable error) {
        Log.w(TAG, "Failed safely", error);
    }

    /**
     * The span that colors a value: with the theme's accent color when highlight is set, with the
     * secondary text color otherwise.
     */
    public static Object createSpan(Context context, boolean highlight) {
        TypedValue value = new TypedValue();
        int attr = highlight ? android.R.attr.colorAccent : android.R.attr.textColorSecondary;
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            int color = value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
            return new ForegroundColorSpan(color);
        }
        return new StyleSpan(highlight ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * The spans of a highlighted value, in bold when bold is set.
     */
    public static Object[] createHighlightSpan(Context context, boolean bold) {
        return new Object[]{createSpan(context, true), bold ? new StyleSpan(Typeface.BOLD) : null};
    }

    /**
     * The analytics event of a loaded file: whether it is a local file, its type, its length in
     * seconds and the number of SoundFonts in use.
     */
    public static PlaybackRequestBuilder buildLoadEvent(boolean localFile, String type, long lengthSeconds, int soundFonts) {
        Bundle params = new Bundle();
        params.putString("source", localFile ? "file" : "document");
        params.putString("type", type);
        params.putLong("length", lengthSeconds);
        params.putInt("soundfonts", soundFonts);
        return new PlaybackRequestBuilder("file_load", params);
    }
}
