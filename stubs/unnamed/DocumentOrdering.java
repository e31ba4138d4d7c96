/** Stand-in: Firestore internals: orders documents by their keys. */
package unnamed;

/**
 * Orders documents by their keys.
 */
public final class DocumentOrdering {
    private DocumentOrdering() {
    }

    public static DocumentKey keyOf(com.google.firebase.firestore.model.a document) {
        return document.getKey();
    }
}
