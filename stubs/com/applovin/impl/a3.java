// Stand-in for com.applovin.impl.a3 (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl;

public class a3 {
    public static Object x(com.applovin.impl.a3 a0, com.applovin.impl.j5 a1) {return null;}
}
