/** Stand-in: Firebase internals: the current wall-clock time in milliseconds. */
package unnamed;

/**
 * The current wall-clock time in milliseconds.
 */
public interface TimeProvider {

    long getCurrentTimeMillis();
}
