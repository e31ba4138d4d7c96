// Stand-in for com.applovin.impl.mediation.f (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl.mediation;

public class f {
    public static void b(com.applovin.impl.u4 a0, com.applovin.mediation.adapter.MaxAdapter.InitializationStatus a1, String a2) {}
}
