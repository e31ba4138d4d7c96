/** Stand-in: Firestore internals: a change to one document of the local store. */
package unnamed;

/**
 * A change to one document of the local store.
 */
public class Mutation {
    public final DocumentKey key;

    public Mutation(DocumentKey key) {
        this.key = key;
    }
}
