/** Stand-in: Firestore internals: version of the merged document-store code. */
package unnamed;

/**
 * Version of the merged document-store code.
 */
public final class BuildInfo {
    public static int version;

    private BuildInfo() {
    }
}
