// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException (Firebase SDK, not served by any registry).
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
