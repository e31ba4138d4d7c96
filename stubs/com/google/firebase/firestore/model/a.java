// Stand-in for com.google.firebase.firestore.model.a (Firebase SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.firebase.firestore.model;

public class a {
    private unnamed.DocumentKey key;

    public unnamed.DocumentKey getKey() {
        return key;
    }

    /** The time the document was read: none for an empty document. */
    public unnamed.SnapshotTime getReadTime() {
        return unnamed.SnapshotTime.NONE;
    }

    /** An empty (invalid) document of key. */
    public static a j(unnamed.DocumentKey key) {
        a document = new a();
        document.key = key;
        return document;
    }
}
