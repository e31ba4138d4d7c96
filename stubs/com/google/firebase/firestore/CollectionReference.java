// Stand-in for com.google.firebase.firestore.CollectionReference (Firebase SDK, not served by any registry).
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    CollectionReference(String collectionPath) {
        super(collectionPath);
    }
}
