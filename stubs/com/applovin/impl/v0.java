// Stand-in for com.applovin.impl.v0 (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl;

public class v0 {
    public interface c {
        void a(b value);
    }
    public static class b {}
    public static void d(android.net.Uri a0, android.content.DialogInterface a1, int a2) {}
    public static void a(com.applovin.impl.v0 a0, Object a1) {}
}
