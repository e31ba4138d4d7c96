// Stand-in for com.inmobi.ads.InMobiBanner (InMobi SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.inmobi.ads;

public class InMobiBanner {
    public static void a(InMobiBanner banner, Object event) {}
}
