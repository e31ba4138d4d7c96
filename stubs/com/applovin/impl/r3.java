// Stand-in for com.applovin.impl.r3 (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl;

public class r3 {
    public static void a(com.applovin.impl.r3 a0, android.content.DialogInterface a1, int a2) {}
}
