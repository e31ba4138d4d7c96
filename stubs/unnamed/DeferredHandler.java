/** Stand-in: Firebase internals: handles a value that is only fetched from its provider when the handler needs it. */
package unnamed;

/** Handles a value that is only fetched from its provider when the handler needs it. */
public interface DeferredHandler {

    void handle(ValueProvider provider);
}
