/** Stand-in: Firestore internals: told when a document loses a reference, so it can be garbage collected later. */
package unnamed;

/**
 * Told when a document loses a reference, so it can be garbage collected later.
 */
public interface ReferenceDelegate {

    void removeReference(DocumentKey key);
}
