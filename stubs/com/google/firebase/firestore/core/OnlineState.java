// Stand-in for com.google.firebase.firestore.core.OnlineState (Firebase SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.firebase.firestore.core;

public class OnlineState {
    public static Object ONLINE;
    public static Object OFFLINE;
}
