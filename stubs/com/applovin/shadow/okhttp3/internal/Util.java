// Stand-in for com.applovin.shadow.okhttp3.internal.Util (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.shadow.okhttp3.internal;

public class Util {
    public static Object a(com.applovin.shadow.okhttp3.EventListener a0, com.applovin.shadow.okhttp3.Call a1) {return null;}
    public static Object b(String a0, boolean a1, Runnable a2) {return null;}
}
