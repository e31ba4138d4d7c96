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
        controller.networkStatus = loadAdError.a == 2 ? AdMobInterstitial$NetworkStatus.NO_CONNECTIVITY : AdMobInterstitial$NetworkStatus.NETWORK_OK;
        if (DebugFlags.enabled) {
            Log.d("AdsInterstitial", "onAdsInterstitialFailed: " + controller.placement + ", " + controller.adUnitId + ", " + loadAdError);
        }
        for (AdmobAdListener2 listener : (HashSet<AdmobAdListener2>) controller.listeners) {
            listener.getClass();
        }
    }

    @Override
    public final void onAdLoaded(Object ad) {
        InterstitialAd loadedAd = (InterstitialAd) ad;
        AdMobInterstitialController controller = this.owner;
        if (DebugFlags.enabled) {
            Log.d("AdMobInterstitial", "Interstitial loaded. Adapter class name: " + loadedAd.a().a());
        }
        controller.loading = false;
        controller.loadedAd = (zzbss) loadedAd;
        controller.loadTimeMillis = System.currentTimeMillis();
        if (DebugFlags.enabled) {
            TextHelper.appendAndLog(new StringBuilder("onAdsInterstitialLoaded: ").append(controller.placement).append(", "), controller.adUnitId, "AdsInterstitial");
        }
        for (AdmobAdListener2 listener : (HashSet<AdmobAdListener2>) controller.listeners) {
            listener.getClass();
        }
    }
}
