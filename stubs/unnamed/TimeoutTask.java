/** Stand-in: Kotlin/kotlinx internals: work run once after a delay. */
package unnamed;

/**
 * Work run once after a delay.
 */
public interface TimeoutTask extends Runnable {
}
