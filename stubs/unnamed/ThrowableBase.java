/** Stand-in: AndroidX/Material internals: a state that holds a failure, with the version it was read at. */
package unnamed;

/**
 * A state that holds a failure, with the version it was read at.
 */
public abstract class ThrowableBase extends StateRecord {

    public ThrowableBase(int version) {
        super(version);
    }
}
