/** Stand-in: Firestore internals: a mutation that changes some fields of a document, so the stored document is read first. */
package unnamed;

/**
 * A mutation that changes some fields of a document, so the stored document is read first.
 */
public class PatchEdit extends Mutation {

    public PatchEdit(DocumentKey key) {
        super(key);
    }
}
