// Stand-in for com.applovin.impl.sdk.e (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl.sdk;

public class e {
    public static void d(com.applovin.impl.sdk.e a0, Object a1) {}
}
