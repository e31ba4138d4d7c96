/** Stand-in: Firestore internals: tells whether a document matches a query. */
package unnamed;

/**
 * Tells whether a document matches a query.
 */
public interface DocumentMatcher {

    boolean matches(com.google.firebase.firestore.model.a document);
}
