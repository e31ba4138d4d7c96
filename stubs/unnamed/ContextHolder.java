/** Stand-in: Kotlin/kotlinx internals: a context made of a list of keyed elements, of the given kind. */
package unnamed;

/**
 * A context made of a list of keyed elements, of the given kind.
 */
public class ContextHolder {
    public ContextHolder(int kind, Key[] keys) {
    }
}
