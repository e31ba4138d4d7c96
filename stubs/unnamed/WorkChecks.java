/** Stand-in: WorkManager internals: argument checks of the background work builder. */
package unnamed;

/**
 * Argument checks of the background work builder.
 */
public final class WorkChecks {
    private WorkChecks() {
    }

    public static void failWith(String message) {
        throw new IllegalArgumentException(message);
    }
}
