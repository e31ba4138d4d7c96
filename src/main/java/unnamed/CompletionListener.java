package unnamed;

/**
 * Marks what waits for a run to complete (CompletionSignal); the callers use no member of it.
 */
public interface CompletionListener {
}
