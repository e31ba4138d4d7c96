/** Stand-in: Guava internals: completes a pending result with a value or an exception. */
package unnamed;

/**
 * Completes a pending result with a value or an exception.
 */
public interface ResultCompleter {
    boolean set(Object value);

    boolean setException(Throwable throwable);
}
