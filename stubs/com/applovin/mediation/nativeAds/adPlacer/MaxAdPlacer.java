// Stand-in for com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void c(MaxAdPlacer a0) {}
}
