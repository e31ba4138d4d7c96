package it.selvitia.ads.admob;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import unnamed.DebugFlags;

/**
 * The load callback of AdMobInterstitial: a loaded ad is kept with its load time; a failed load
 * with a network error (code 2) marks the network as missing.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final AdMobInterstitial interstitial;

    public InterstitialLoadCallback(AdMobInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        if (DebugFlags.enabled)
            Log.d("AdMobInterstitial", "Interstitial loaded");
        interstitial.loading = false;
        interstitial.interstitialAd = ad;
        interstitial.loadedTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (DebugFlags.enabled)
            Log.i("AdMobInterstitial", "Interstitial failed to load: " + error);
        interstitial.loading = false;
        interstitial.networkStatus = error.getCode() == 2 ? AdMobInterstitial$NetworkStatus.NO_CONNECTIVITY : AdMobInterstitial$NetworkStatus.NETWORK_OK;
    }
}
