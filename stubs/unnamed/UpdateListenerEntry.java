/** Stand-in: Play services internals: one registered listener of in-app update progress. */
package unnamed;

/**
 * One registered listener of in-app update progress.
 */
public final class UpdateListenerEntry {
    public final StatusCallback callback;

    public UpdateListenerEntry(StatusCallback callback) {
        this.callback = callback;
    }
}
