// Stand-in for com.google.firebase.firestore.pipeline.Ordering (Firebase SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.firebase.firestore.pipeline;

public class Ordering {
    public enum Direction {
        ASCENDING, DESCENDING
    }
}
