/** Stand-in: Firestore internals: the answer to a query: the query, the store's response and the store. */
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * The answer to a query: the query, the store's response and the store.
 */
public class QueryResult {
    public QueryResult(com.google.firebase.firestore.b query, Response response, FirebaseFirestore firestore) {
    }
}
