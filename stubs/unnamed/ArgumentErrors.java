/** Stand-in: internals of the merged library code: throws for arguments out of range. */
package unnamed;

/**
 * Throws for arguments out of range.
 */
public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    public static void raise() {
        throw new IllegalArgumentException();
    }
}
