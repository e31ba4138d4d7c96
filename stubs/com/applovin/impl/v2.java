// Stand-in for com.applovin.impl.v2 (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public class v2 {
    public static void o(boolean a0, MaxRewardedAdListener a1, MaxAd a2, MaxReward a3) {}
    public static void N(boolean a0, MaxNativeAdListener a1, MaxNativeAdView a2, MaxAd a3) {}
    public static void f(boolean a0, MaxAdListener a1, String a2, MaxError a3) {}
    public static void K(boolean a0, MaxAdExpirationListener a1, MaxAd a2, MaxAd a3) {}
    public static void g(boolean a0, MaxAdListener a1, MaxAd a2, MaxError a3) {}
    public static void B(boolean a0, MaxNativeAdListener a1, String a2, MaxError a3) {}
}
