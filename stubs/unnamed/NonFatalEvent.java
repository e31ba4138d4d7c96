/** Stand-in: Firebase internals: a non-fatal error to be recorded: the throwable and the thread it happened on. */
package unnamed;

/**
 * A non-fatal error to be recorded: the throwable and the thread it happened on.
 */
public final class NonFatalEvent {
}
