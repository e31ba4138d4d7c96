// Stand-in for com.google.android.gms.internal.ads.zzbss (Google Mobile Ads SDK (play-services-ads), not served by any registry): the SDK's interstitial ad. Showing
// it draws nothing: it reports shown, then dismissed, at once.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class zzbss extends InterstitialAd {
    private FullScreenContentCallback callback;

    @Override
    public ResponseInfo getResponseInfo() {
        return new ResponseInfo("stand-in");
    }

    @Override
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The SDK's name of setFullScreenContentCallback. */
    public void c(FullScreenContentCallback callback) {
        setFullScreenContentCallback(callback);
    }

    @Override
    public void show(Activity activity) {
        FullScreenContentCallback cb = callback;
        if (cb != null) {
            cb.onAdShowedFullScreenContent();
            cb.onAdDismissedFullScreenContent();
        }
    }

    /** The SDK's name of show. */
    public void e(Activity activity) {
        show(activity);
    }
}
