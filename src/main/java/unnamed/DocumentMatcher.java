package unnamed;

/**
 * Tells whether a document matches a query.
 */
public interface DocumentMatcher {

    boolean matches(com.google.firebase.firestore.model.a document);
}
