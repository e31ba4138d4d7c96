/** Stand-in: Kotlin/kotlinx internals: a function of no arguments (arity 0). */
package unnamed;

/**
 * A function of no arguments (arity 0).
 */
public interface Supplier3 extends kotlin.Function {
    Object invoke();
}
