// Stand-in for com.applovin.mediation.adapters.AppLovinAdapterAdViewListener (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.mediation.adapters;

public class AppLovinAdapterAdViewListener {
    public static void a(com.applovin.mediation.adapters.AppLovinAdapterAdViewListener a0, com.applovin.sdk.AppLovinAd a1) {}
}
