package unnamed;

/**
 * Told when a document loses a reference, so it can be garbage collected later.
 */
public interface ReferenceDelegate {

    void removeReference(DocumentKey key);
}
