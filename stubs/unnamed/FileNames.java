/** Stand-in: Firebase internals: naming of stored event files: the prefix "event" and a ten-digit counter, so names that share the first prefixLength characters are the same event. */
package unnamed;

/**
 * Naming of stored event files: the prefix "event" and a ten-digit counter, so names that share
 * the first prefixLength characters are the same event.
 */
public final class FileNames {
    public static final String EVENT_PREFIX = "event";
    public static final int prefixLength = EVENT_PREFIX.length() + 10;

    private FileNames() {
    }
}
