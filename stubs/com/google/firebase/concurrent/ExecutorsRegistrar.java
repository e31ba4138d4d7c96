// Stand-in for com.google.firebase.concurrent.ExecutorsRegistrar (Firebase SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.firebase.concurrent;

public class ExecutorsRegistrar {
    public static Object a;
    public static Object c;
    public static Object b;
}
