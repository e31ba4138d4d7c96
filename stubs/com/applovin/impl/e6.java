// Stand-in for com.applovin.impl.e6 (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl;

public class e6 {
    public static void e(com.applovin.impl.e6 a0, boolean a1, com.applovin.impl.r2 a2, Exception a3) {}
}
