// Stand-in for com.applovin.impl.privacy.cmp.a (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl.privacy.cmp;

public class a {
    public static class a_2 {
    }

    public static void e(com.applovin.impl.privacy.cmp.a a0, com.applovin.impl.privacy.cmp.a.a_2 a1, com.google.android.ump.FormError a2, com.applovin.impl.m0 a3, com.google.android.ump.ConsentForm a4) {}
}
