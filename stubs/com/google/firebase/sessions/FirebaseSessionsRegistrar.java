// Stand-in for com.google.firebase.sessions.FirebaseSessionsRegistrar (Firebase SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.firebase.sessions;

public class FirebaseSessionsRegistrar {
    public static Object b(unnamed.ComponentContainer a0) {return null;}
    public static Object a(unnamed.ComponentContainer a0) {return null;}
}
