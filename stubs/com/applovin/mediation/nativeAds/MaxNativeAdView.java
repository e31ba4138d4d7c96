// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAdView (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
    public static void c(MaxNativeAdView a0) {}
}
