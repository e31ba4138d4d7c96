// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (Google Mobile Ads SDK (play-services-ads), not served by any registry). A load fails with "no
// fill" unless a test's own call to setTestAd gave the next ad to hand out.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

public abstract class InterstitialAd {
    private static InterstitialAd testAd;

    /** For tests only: the ad the next load hands out (once). */
    public static synchronized void setTestAd(InterstitialAd ad) {
        testAd = ad;
    }

    private static synchronized InterstitialAd takeTestAd() {
        InterstitialAd ad = testAd;
        testAd = null;
        return ad;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        InterstitialAd ad = takeTestAd();
        if (ad != null) {
            callback.onAdLoaded(ad);
        } else {
            callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
        }
    }

    public abstract ResponseInfo getResponseInfo();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
