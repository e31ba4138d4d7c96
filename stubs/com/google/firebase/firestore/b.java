// Stand-in for com.google.firebase.firestore.b (Firebase SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.firebase.firestore;

public class b {
    /** The query and the store it runs on. */
    public Object a;
    public FirebaseFirestore b;

    public b(Object query, FirebaseFirestore firestore) {
        this.a = query;
        this.b = firestore;
    }
}
