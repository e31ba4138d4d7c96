// Stand-in for com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
    public static Object p(com.applovin.impl.j5 a0) {return null;}
}
