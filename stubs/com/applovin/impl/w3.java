// Stand-in for com.applovin.impl.w3 (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl;

public class w3 {
    public static Object c(Long a0, Long a1) {return null;}
}
