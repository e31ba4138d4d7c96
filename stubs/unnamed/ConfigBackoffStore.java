/** Stand-in: Firebase internals: stored backoff of the remote-config client. */
package unnamed;

/** Stored backoff of the remote-config client. */
public class ConfigBackoffStore {
    public BackoffState backoffState;

    public BackoffState getBackoffState() {
        return backoffState;
    }
}
