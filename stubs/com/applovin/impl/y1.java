// Stand-in for com.applovin.impl.y1 (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl;

public class y1 {
    public static void i(com.applovin.impl.y1 a0, boolean a1, Void a2, Void a3) {}
}
