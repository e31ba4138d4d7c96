// Stand-in for com.applovin.impl.r7 (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl;

public class r7 {
    public static Object e1(com.applovin.impl.r7 a0, com.applovin.impl.j5 a1) {return null;}
}
