// Stand-in for com.applovin.impl.sdk.e (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl.sdk;

public class e {
    public static class a {
    }

    public static void a(com.applovin.impl.sdk.e a0, com.applovin.impl.sdk.e.a a1, com.applovin.impl.sdk.d.a a2, com.applovin.impl.u a3, com.applovin.impl.sdk.ad.b a4, String a5) {}
    public static void d(com.applovin.impl.sdk.e a0, Object a1) {}
}
