// Stand-in for com.google.firebase.firestore.local.c (Firebase SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.firebase.firestore.local;

public class c {
    /** The index manager: b(collectionId) gives the parent paths of a collection group (none here). */
    public IndexManager c = new IndexManager();

    public static class IndexManager {
        public java.util.List b(String collectionId) { return new java.util.ArrayList(); }
    }

    /** The stored documents of the collections after offset, at most limit: none in the stand-in. */
    public java.util.Map d(java.util.List collections, unnamed.ReadOffset offset, int limit, Object a3, Object a4, Object a5) { return new java.util.HashMap(); }

    /** The stored document of key: an empty one in the stand-in. */
    public com.google.firebase.firestore.model.a b(unnamed.DocumentKey key) { return com.google.firebase.firestore.model.a.j(key); }
}
