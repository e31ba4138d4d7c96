/** Stand-in: Firebase internals: the writer used for a type nobody registered (kind 0): it refuses the value. */
package unnamed;

/**
 * The writer used for a type nobody registered (kind 0): it refuses the value.
 */
public final class DefaultWriter implements ObjectWriter {
    public DefaultWriter(int kind) {
    }
}
