package unnamed;

/**
 * Work run once after a delay.
 */
public interface TimeoutTask extends Runnable {
}
