// Stand-in for com.google.firebase.firestore.QuerySnapshot (Firebase SDK, not served by any registry).
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    private final List<DocumentSnapshot> documents;

    /**
     * Takes the documents directly; the SDK builds it from a query's view.
     */
    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(documents);
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        ArrayList<QueryDocumentSnapshot> list = new ArrayList<>();
        for (DocumentSnapshot document : documents)
            list.add((QueryDocumentSnapshot) document);
        return list.iterator();
    }
}
