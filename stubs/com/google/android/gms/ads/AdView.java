// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK (play-services-ads), not served by any registry): an empty view. Every load fails with
// "no fill"; nothing is ever drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /** An ad that never loads needs no unit. */
    public void setAdUnitId(String adUnitId) {
    }

    /** An ad that never loads needs no size. */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdListener listener = adListener;
        if (listener == null) {
            return;
        }
        listener.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
    }

    public void destroy() {
        adListener = null;
    }
}
