/** Stand-in: Kotlin/kotlinx internals: A function of no arguments (arity 0). */
package unnamed;

/**
 * A function of no arguments (arity 0).
 */
public interface Supplier3 extends kotlin.Function {
    Object invoke();
}
