/** Stand-in: Firestore internals: the answer to a query: the query, the store's response and the store. */
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * The answer to a query: the query, the store's response and the store.
 */
public class QueryResult {
    public final com.google.firebase.firestore.b query;
    public final Response response;
    public final FirebaseFirestore firestore;

    public QueryResult(com.google.firebase.firestore.b query, Response response, FirebaseFirestore firestore) {
        this.query = query;
        this.response = response;
        this.firestore = firestore;
    }
}
