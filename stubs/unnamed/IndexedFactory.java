/** Stand-in: the ad SDKs' internals: a factory of a ComponentHolder; kind tells which one. */
package unnamed;

/**
 * A factory of a {@link ComponentHolder}; kind tells which one.
 */
public final class IndexedFactory {
    public IndexedFactory(int kind) {
    }
}
