// Stand-in for com.google.firebase.firestore.QueryDocumentSnapshot (Firebase SDK, not served by any registry).
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        super(id, data);
    }
}
