/** Stand-in: Firebase internals: shortens a stack trace, for example by dropping repeated frames. */
package unnamed;

/**
 * Shortens a stack trace, for example by dropping repeated frames.
 */
public interface StackTraceTrimmer {

    StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace);
}
