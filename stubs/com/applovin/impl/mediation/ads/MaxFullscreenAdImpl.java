// Stand-in for com.applovin.impl.mediation.ads.MaxFullscreenAdImpl (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void o(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl a0, Long a1) {}
    public static class b {
        public static void c(b listener, com.applovin.mediation.MaxAd ad) {}
        public static void a(b listener, com.applovin.impl.e3 error) {}
    }
}
