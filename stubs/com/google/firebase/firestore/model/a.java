// Stand-in for com.google.firebase.firestore.model.a (Firebase SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.firebase.firestore.model;

public class a {
    public unnamed.DocumentKey getKey() {
        return null;
    }
}
