// Stand-in for com.google.firebase.firestore.util.AsyncQueue (Firebase SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.firebase.firestore.util;

public class AsyncQueue {
    public enum TimerId {
        INDEX_BACKFILL, GARBAGE_COLLECTION
    }
}
