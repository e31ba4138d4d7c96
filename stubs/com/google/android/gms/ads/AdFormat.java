// Stand-in for com.google.android.gms.ads.AdFormat (Google Mobile Ads SDK (play-services-ads) class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.ads;

public class AdFormat {
    public static Object INTERSTITIAL;
    public static Object REWARDED;
    public static Object APP_OPEN_AD;
}
