/** Stand-in: Kotlin/kotlinx internals: one element of a task's context. */
package unnamed;

/**
 * One element of a task's context.
 */
public interface Element2 {
}
