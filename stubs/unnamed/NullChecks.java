/** Stand-in: internals of the merged library code: null checks that fail. */
package unnamed;

/**
 * Null checks that fail.
 */
public final class NullChecks {
    private NullChecks() {
    }

    /** A value that must not be null was null. */
    public static void fail() {
        throw new NullPointerException();
    }
}
