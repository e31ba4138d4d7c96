/** Stand-in: the ad SDKs' internals: a handler of a ComponentHolder; kind tells which one. */
package unnamed;

/**
 * A handler of a {@link ComponentHolder}; kind tells which one.
 */
public final class IndexedHandler {
    public IndexedHandler(int kind) {
    }
}
