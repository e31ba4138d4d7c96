/** Stand-in: Firestore internals: points at the components of a running document store (its index manager and local documents). */
package unnamed;

/**
 * Points at the components of a running document store (its index manager and local documents).
 */
public class ComponentRef {
    public Components holder;

    /** The components themselves. */
    public static class Components {
        public Object indexManager;
        public Object localDocuments;
    }
}
