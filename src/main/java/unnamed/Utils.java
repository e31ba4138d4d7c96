package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Small checks and text helpers.
 */
public final class Utils {
    private Utils() {
    }

    /** Appends text and marks it with each span in spans (none when spans is null). */
    public static void appendWithSpans(SpannableStringBuilder builder, CharSequence text, Object[] spans) {
        int start = builder.length();
        builder.append(text);
        if (spans != null) {
            for (Object span : spans) {
                builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /** Always throws: an internal state that must not happen. */
    public static void fail(String format, Object... args) {
        throw new IllegalStateException("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }

    /** Closes the stream, ignoring a null stream and any IOException. */
    public static void closeQuietly(java.io.Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (java.io.IOException e) {
        }
    }

    public static void check(boolean condition, String message) {
        if (!condition) {
            fail(message);
        }
    }
}
