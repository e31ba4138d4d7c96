// Stand-in for com.google.firebase.firestore.pipeline.c (Firebase SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.firebase.firestore.pipeline;

public class c {
    public Object b() {return null;}
}
