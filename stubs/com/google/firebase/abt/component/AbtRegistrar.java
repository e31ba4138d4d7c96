// Stand-in for com.google.firebase.abt.component.AbtRegistrar (Firebase SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.firebase.abt.component;

public class AbtRegistrar {
    public static Object a(unnamed.ComponentContainer a0) {return null;}
}
