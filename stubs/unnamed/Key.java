/** Stand-in: Kotlin/kotlinx internals: a key in a context's list of elements; compared by identity. */
package unnamed;

/**
 * A key in a context's list of elements; compared by identity.
 */
public interface Key {
}
