// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK (play-services-ads), not served by any registry): the callbacks of a banner.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
