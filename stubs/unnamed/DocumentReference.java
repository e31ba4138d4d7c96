/** Stand-in: Firestore internals: a reference from a target (or batch) id to a document key. */
package unnamed;

/**
 * A reference from a target (or batch) id to a document key. Two references are equal when both
 * key and id are.
 */
public final class DocumentReference {
    public final DocumentKey key;
    public final int targetOrBatchId;

    public DocumentReference(DocumentKey key, int targetOrBatchId) {
        this.key = key;
        this.targetOrBatchId = targetOrBatchId;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DocumentReference)) {
            return false;
        }
        DocumentReference other = (DocumentReference) obj;
        return key.equals(other.key) && targetOrBatchId == other.targetOrBatchId;
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + targetOrBatchId;
    }
}
