/** Stand-in: merged library code internals: null checks that fail. */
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
