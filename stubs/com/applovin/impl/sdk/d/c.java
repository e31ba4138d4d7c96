// Stand-in for com.applovin.impl.sdk.d.c (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl.sdk.d;

public interface c {
    void a(com.applovin.impl.sdk.ad.b ad, String text);
}
