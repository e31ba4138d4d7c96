// Stand-in for com.applovin.impl.l (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl;

public class l {
    public static void a(com.applovin.impl.l a0, com.applovin.impl.sdk.l a1, com.applovin.impl.n a2, com.applovin.impl.o a3, com.applovin.impl.l2 a4, com.applovin.impl.t2 a5) {}
    public static void b(com.applovin.impl.t2 a0, com.applovin.impl.n a1, com.applovin.impl.o a2, com.applovin.impl.sdk.l a3, com.applovin.mediation.MaxDebuggerAdUnitDetailActivity a4) {}
}
