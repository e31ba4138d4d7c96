// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Firebase SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.firebase.firestore;

public class FirebaseFirestore {
    public Object h;
    public unnamed.DatabaseRef c;
    public String d;
    public Object g;
    public Object b;
    public Object e;
    public Object f;
    public Object i;
    /** Makes the client components from the store's settings. */
    public unnamed.Transformer2 a;

    private static FirebaseFirestore instance;

    /** The default instance; its queries are answered by {@link LocalDocumentStore}. */
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null)
            instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
