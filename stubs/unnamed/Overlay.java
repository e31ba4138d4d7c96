/** Stand-in: Firestore internals: a mutation laid over a document, with the largest batch id that produced it. */
package unnamed;

/**
 * A mutation laid over a document, with the largest batch id that produced it.
 */
public class Overlay {
    public final int largestBatchId;
    public final Mutation mutation;

    public Overlay(int largestBatchId, Mutation mutation) {
        this.largestBatchId = largestBatchId;
        this.mutation = mutation;
    }

    public DocumentKey getKey() {
        return this.mutation.key;
    }
}
