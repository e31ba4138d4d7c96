package unnamed;

/**
 * The current wall-clock time in milliseconds.
 */
public interface TimeProvider {

    long getCurrentTimeMillis();
}
