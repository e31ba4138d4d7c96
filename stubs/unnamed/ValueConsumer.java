/** Stand-in: Firebase internals: waits for a value provider and is handed it once it is there. */
package unnamed;

/**
 * Waits for a value provider and is handed it once it is there.
 */
public interface ValueConsumer {
    void provide(ValueProvider provider);
}
