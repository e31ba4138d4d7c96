/** Stand-in: Kotlin/kotlinx internals: cancels scheduled work that has not run yet. */
package unnamed;

/**
 * Cancels scheduled work that has not run yet.
 */
public interface TaskHandle {
}
