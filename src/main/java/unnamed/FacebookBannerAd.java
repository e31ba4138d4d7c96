/*
 * Adapts an Audience Network banner to the mediation banner interface by relaying the Audience
 * Network listener events to the mediation callbacks. On load, onAdLoaded hands this object to the
 * load callback's onSuccess and keeps the returned banner callback. Errors are converted with
 * FacebookMediationAdapter.getAdError, logged, and passed to the same load callback. Click and
 * impression events reach the banner callback only once it is set.
 */
package unnamed;

import android.util.Log;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;

/** Banner ad of the Facebook mediation, forwarding the Audience Network events to the mediation callbacks. */
public final class FacebookBannerAd implements MediationBannerAd, AdListener {
    public final MediationAdLoadCallback loadCallback;
    /**
     * Stays null until onAdLoaded runs, so any click or impression reported before a successful
     * load is dropped.
     */
    public MediationBannerAdCallback adCallback;
    public FrameLayout bannerLayout;
    public AdView adView;

    @Override
    public final FrameLayout b() {
        return bannerLayout;
    }

    public FacebookBannerAd(MediationAdLoadCallback loadCallback, AdConfig config) {
        this.loadCallback = loadCallback;
    }
    @Override
    public final void onAdLoaded(Ad ad) {
        // The value returned by onSuccess is cast to the banner callback used by the click and
        // impression handlers.
        adCallback = (MediationBannerAdCallback) loadCallback.onSuccess(this);
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        com.google.android.gms.ads.AdError error;
        error = FacebookMediationAdapter.getAdError(adError);
        // Logged at warning level under the adapter's tag before the load callback is told about
        // the failure.
        Log.w(FacebookMediationAdapter.TAG, error.b);
        loadCallback.g(error);
    }

    @Override
    public final void onAdClicked(Ad ad) {
        if (adCallback != null) {
            adCallback.h();
            adCallback.d();
            adCallback.a();
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        if (adCallback != null) {
            adCallback.g();
        }
    }
}
