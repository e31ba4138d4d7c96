/** Stand-in: Firestore internals: assertions of the indexing and query code, and small list helpers. */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Assertions of the indexing and query code, and small list helpers.
 */
public final class MathUtils {

    private MathUtils() {
    }

    /**
     * Throws IllegalStateException with message when condition is false.
     */
    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }

    /**
     * Throws IllegalArgumentException with the message formatted with value.
     */
    public static void fail(String format, int value) {
        throw new IllegalArgumentException(String.format(Locale.US, format, value));
    }

    public static List listOf(Object... items) {
        return items.length == 1 ? Collections.singletonList(items[0]) : Arrays.asList(items);
    }
}
