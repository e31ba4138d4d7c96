/** Stand-in: internals of the merged library code: builds message text. */
package unnamed;

/**
 * Builds message text.
 */
public final class Messages {
    private Messages() {
    }

    /** The parts joined, each through String.valueOf. */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
