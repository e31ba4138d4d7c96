// Stand-in for com.applovin.impl.sdk.ad.b (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl.sdk.ad;

public class b {
    /** Maps a loaded ad response (j5) for the load state; the stand-in loads no ad. */
    public static Object r(unnamed.AdLoadState a0, com.applovin.impl.j5 a1) { return null; }
}
