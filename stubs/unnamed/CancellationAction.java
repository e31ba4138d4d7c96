/** Stand-in: Kotlin/kotlinx internals: a function of three arguments (arity 3), run when a continuation is cancelled. */
package unnamed;

/**
 * A function of three arguments (arity 3), run when a continuation is cancelled.
 */
public interface CancellationAction extends kotlin.Function {
}
