package unnamed;

/**
 * Joins a prefix, a value and a suffix into one message.
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
