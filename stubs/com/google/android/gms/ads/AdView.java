// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK (play-services-ads), not served by any registry): an empty view. A load fails with "no fill"
// unless a test's own call to setTestFill(true) made ads available; nothing is ever drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private static boolean testFill;

    /** For tests only: whether banner loads succeed from now on (false by default). */
    public static synchronized void setTestFill(boolean fill) {
        testFill = fill;
    }

    private static synchronized boolean testFill() {
        return testFill;
    }

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdListener listener = adListener;
        if (listener == null) {
            return;
        }
        if (testFill()) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
        }
    }

    public void destroy() {
        adListener = null;
    }
}
