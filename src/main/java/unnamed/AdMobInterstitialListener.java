/*
 * Receives the outcome of an interstitial ad load and records it on the owning controller. On
 * failure it clears the controller's loading flag and sets its network status from the error code.
 * On success it clears the flag and stores the ad together with the time it arrived. Both paths
 * log only when debug flags are on, and both then walk the controller's listener set.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.zzbss;

import it.selvitia.ads.admob.AdMobInterstitial$NetworkStatus;

import java.util.HashSet;

public final class AdMobInterstitialListener extends InterstitialAdLoadCallback {
    public final AdMobInterstitialController owner;

    public AdMobInterstitialListener(AdMobInterstitialController owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdMobInterstitialController controller = this.owner;
        if (DebugFlags.enabled) {
            Log.i("AdMobInterstitial", "Interstitial failed to load: " + loadAdError);
        }
        controller.loading = false;
        // Only error code 2 yields NO_CONNECTIVITY; every other failure code is recorded as
        // NETWORK_OK.
        controller.networkStatus = loadAdError.getCode() == 2 ? AdMobInterstitial$NetworkStatus.NO_CONNECTIVITY : AdMobInterstitial$NetworkStatus.NETWORK_OK;
        if (DebugFlags.enabled) {
            Log.d("AdsInterstitial", "onAdsInterstitialFailed: " + controller.adTag + ", " + controller.adUnitId + ", " + loadAdError);
        }
        for (AdsListener listener : (HashSet<AdsListener>) controller.listeners) {
            listener.getClass();
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd loadedAd) {
        AdMobInterstitialController controller = this.owner;
        if (DebugFlags.enabled) {
            Log.d("AdMobInterstitial", "Interstitial loaded. Adapter class name: " + loadedAd.getResponseInfo().getMediationAdapterClassName());
        }
        controller.loading = false;
        controller.loadedAd = (zzbss) loadedAd;
        // Wall-clock milliseconds at which the ad arrived, stored next to the ad itself.
        controller.loadTimeMillis = System.currentTimeMillis();
        if (DebugFlags.enabled) {
            TextHelper.appendAndLog(new StringBuilder("onAdsInterstitialLoaded: ").append(controller.adTag).append(", "), controller.adUnitId, "AdsInterstitial");
        }
        for (AdsListener listener : (HashSet<AdsListener>) controller.listeners) {
            listener.getClass();
        }
    }
}
