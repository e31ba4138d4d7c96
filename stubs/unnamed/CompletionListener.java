/** Stand-in: internals of the merged library code: marks what waits for a run to complete (CompletionSignal); the callers use no member of it. */
package unnamed;

/**
 * Marks what waits for a run to complete (CompletionSignal); the callers use no member of it.
 */
public interface CompletionListener {
}
