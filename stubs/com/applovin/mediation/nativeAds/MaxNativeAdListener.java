// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAdListener (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdListener {
}
