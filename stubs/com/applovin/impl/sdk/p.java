// Stand-in for com.applovin.impl.sdk.p (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl.sdk;

public class p {
    public void a(String a0, String a1) {}
}
