package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.util.DisplayMetrics;

/**
 * Builds styled text out of plain pieces and span lists, and a few screen and number helpers.
 */
public final class SpanUtils {

    private SpanUtils() {
    }

    /**
     * Appends text to builder and sets each non-null span of spans over it. Character styles are
     * wrapped, so one span list can style several pieces of the same text.
     */
    public static SpannableStringBuilder appendWithSpans(SpannableStringBuilder builder, CharSequence text, Object[] spans) {
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        if (spans != null) {
            for (Object span : spans) {
                if (span == null) {
                    continue;
                }
                Object what = span instanceof CharacterStyle ? CharacterStyle.wrap((CharacterStyle) span) : span;
                builder.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * Like {@link #appendWithSpans}, with separator put before text when builder is not empty.
     */
    public static SpannableStringBuilder appendWithSeparator(SpannableStringBuilder builder, String separator, CharSequence text, Object[] spans) {
        if (builder.length() > 0) {
            builder.append(separator);
        }
        return appendWithSpans(builder, text, spans);
    }

    /**
     * The size of the display in pixels.
     */
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
