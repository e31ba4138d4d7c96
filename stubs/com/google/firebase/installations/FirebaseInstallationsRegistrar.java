// Stand-in for com.google.firebase.installations.FirebaseInstallationsRegistrar (Firebase SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.firebase.installations;

public class FirebaseInstallationsRegistrar {
    public static Object a(unnamed.ComponentContainer a0) {return null;}
}
