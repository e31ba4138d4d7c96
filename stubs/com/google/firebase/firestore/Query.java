// Stand-in for com.google.firebase.firestore.Query (Firebase SDK, not served by any registry): a query on a
// collection answered from LocalDocumentStore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class Query {
    public final String collectionPath;

    Query(String collectionPath) {
        this.collectionPath = collectionPath;
    }

    /** The documents of the collection; a read error fails the task. */
    public Task<QuerySnapshot> get() {
        try {
            List<DocumentSnapshot> documents = LocalDocumentStore.read(collectionPath);
            return Tasks.forResult(new QuerySnapshot(documents));
        } catch (Exception e) {
            return Tasks.forException(new FirebaseFirestoreException(e.toString(), e));
        }
    }
}
