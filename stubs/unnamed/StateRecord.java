/** Stand-in: AndroidX/Material internals: one state of a stored value, with the version it was read at. */
package unnamed;

/**
 * One state of a stored value, with the version it was read at. Subclasses: the value
 * (StateValue), a read failure (ThrowableWrapper), the final state (ErrorRecord); Defaults.EMPTY
 * is the state before the first read.
 */
public class StateRecord {
    public final int version;

    public StateRecord(int version) {
        this.version = version;
    }
}
