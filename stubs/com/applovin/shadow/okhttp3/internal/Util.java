// Stand-in for com.applovin.shadow.okhttp3.internal.Util (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.shadow.okhttp3.internal;

public class Util {
    /** The listener factory that hands every call the same listener. */
    public static com.applovin.shadow.okhttp3.EventListener a(com.applovin.shadow.okhttp3.EventListener a0, com.applovin.shadow.okhttp3.Call a1) {return a0;}
    /** A thread with the given name and daemon flag, as the library's thread factory makes. */
    public static Thread b(String a0, boolean a1, Runnable a2) {Thread t = new Thread(a2, a0); t.setDaemon(a1); return t;}
}
