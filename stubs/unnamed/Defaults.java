/** Stand-in: AndroidX/Material internals: shared initial values. */
package unnamed;

/**
 * Shared initial values.
 */
public final class Defaults {
    /** The state of a stored value before its first read. */
    public static final StateRecord EMPTY = new StateRecord(-1);

    private Defaults() {
    }
}
