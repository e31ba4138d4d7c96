// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK (play-services-ads), not served by any registry): initialization completes at once, on the
// main thread, with no ad network behind it.
package com.google.android.gms.ads;

public class MobileAds {
    /** No ad is requested, so the configuration is not kept. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
