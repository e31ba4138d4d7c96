/** Stand-in: Firestore internals: a document with its local changes applied. */
package unnamed;

/**
 * A document with its local changes applied.
 */
public class ComputedDocument {
    public final com.google.firebase.firestore.model.a document;

    public ComputedDocument(com.google.firebase.firestore.model.a document) {
        this.document = document;
    }
}
