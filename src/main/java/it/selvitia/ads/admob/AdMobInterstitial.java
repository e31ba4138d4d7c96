/*
 * Loads and shows AdMob interstitials. `loadAd` is guarded so only one load runs at a time, and a
 * loaded ad is reused for up to an hour. `showAd` tries three options in order: the limiter check,
 * a loaded ad, then a custom activity launched through a registered result launcher when the
 * network is unavailable. Every path that does not show an SDK ad calls `loadAd` again. The
 * launcher's result routes back into `notifyDismissed`, so the custom activity ends the same way
 * an SDK ad does.
 */
package it.selvitia.ads.admob;

import unnamed.AdMobInitializer;
import unnamed.AdsLimiter;
import unnamed.DebugFlags;
import unnamed.InterstitialContentCallback;
import unnamed.LoadTask;
import unnamed.NetworkUtils;

import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import unnamed.ErrorReporter;

import it.selvitia.ads.AdsInterstitial;


public class AdMobInterstitial extends AdsInterstitial {
    public final AdMobInitializer loader;
    /**
     * Set to `NO_INTERNET_CONNECTION` by `loadAd` when offline; `showAd` uses any non-OK value to
     * allow the custom intent.
     */
    public AdMobInterstitial$NetworkStatus networkStatus = AdMobInterstitial$NetworkStatus.NETWORK_OK;

    /**
     * Blocks overlapping loads; set true by `loadAd` and reset in `onDestroy`.
     */
    public boolean loading;
    public InterstitialAd interstitialAd;
    /**
     * Compared with the current time in `loadAd` to decide whether the cached ad has expired.
     */
    public long loadedTimeMillis;

    public final InterstitialLoadCallback adListener = new InterstitialLoadCallback(this);
    public final InterstitialContentCallback contentCallback = new InterstitialContentCallback(this);
    public final ActivityResultLauncher<Intent> launcher;

    public AdMobInterstitial(AdMobInitializer loader, FragmentActivity activity, String adUnit, AdsLimiter limiter, Intent customIntent) {
        super(activity, adUnit, limiter, customIntent);

        this.loader = loader;
        loader.initialize(activity, null);

        // Registering with a fixed key on the activity's registry ties the launcher to that
        // activity; returning from the custom activity triggers `notifyDismissed`.
        launcher = activity.getActivityResultRegistry().register(
                "it.selvitia.ads.admob.interstitial",
                new ActivityResultContracts.StartActivityForResult(),
                result -> notifyDismissed());

        // Loading starts at construction, so an ad may be ready by the first `showAd`.
        loadAd();
    }
    @Override
    public final void onDestroy(LifecycleOwner owner) {
        if (DebugFlags.enabled)
            Log.d("AdMobInterstitial", "onDestroy");
        // Shared teardown runs first, then load state is cleared so no stale ad or offline status
        // remains.
        destroy();
        loading = false;
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        networkStatus = AdMobInterstitial$NetworkStatus.NETWORK_OK;
    }

    public final void loadAd() {
        if (DebugFlags.enabled)
            Log.d("AdMobInterstitial", "interstitialLoad");

        if (loading) {
            if (DebugFlags.enabled)
                Log.d("AdMobInterstitial", "Load already in progress");
            return;
        }

        // 3600000 ms is one hour; an ad loaded more recently is kept and no new request is made.
        if (interstitialAd != null && System.currentTimeMillis() < loadedTimeMillis + 3600000) {
            if (DebugFlags.enabled)
                Log.d("AdMobInterstitial", "The interstitial is already loaded and not expired");
            return;
        }

        // Reaching here means there is no ad or it has expired, so the old reference is dropped
        // before any network check.
        interstitialAd = null;
        FragmentActivity activity = this.activity;
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            if (DebugFlags.enabled)
                Log.d("AdMobInterstitial", "No network available");
            networkStatus = AdMobInterstitial$NetworkStatus.NO_INTERNET_CONNECTION;
            return;
        }

        if (DebugFlags.enabled)
            Log.d("AdMobInterstitial", "Starting to load a new interstitial");
        // Status goes back to OK, and `loading` is set before the asynchronous initialize call so
        // that repeat calls return early.
        networkStatus = AdMobInterstitial$NetworkStatus.NETWORK_OK;
        loading = true;
        LoadTask callback = new LoadTask(this, 1);
        loader.initialize(activity, callback);
    }

    public final boolean showAd() {
        if (DebugFlags.enabled)
            Log.d("AdMobInterstitial", "interstitialShow");

        // When the limit is reached nothing is shown, but a load is still started so an ad is
        // ready later.
        if (limiter != null && limiter.isLimitReached()) {
            if (DebugFlags.enabled)
                Log.d("AdMobInterstitial", "Interstitial not shown because limit is reached");
            loadAd();
            return false;
        }

        InterstitialContentCallback contentCallback = this.contentCallback;

        if (interstitialAd != null) {
            if (DebugFlags.enabled)
                Log.d("AdMobInterstitial", "Showing interstitial");
            InterstitialAd interstitialAd = this.interstitialAd;
            // The field is cleared before showing, so the same ad cannot be shown twice; the next
            // `loadAd` fetches a new one.
            this.interstitialAd = null;
            interstitialAd.setFullScreenContentCallback(contentCallback);
            interstitialAd.show(activity);
            if (limiter != null)
                limiter.recordEvent();
            return true;
        } else if (customIntent != null && networkStatus != AdMobInterstitial$NetworkStatus.NETWORK_OK) {
            if (DebugFlags.enabled)
                Log.d("AdMobInterstitial", "Showing custom interstitial");
            try {
                launcher.launch(customIntent);
                // The SDK sends no show callback for a custom activity, so the shown callback is
                // invoked by hand to keep the show/dismiss pairing.
                contentCallback.onAdShowedFullScreenContent();
                return true;
            } catch (Exception e) {
                // A failed launch is reported and falls through to the reload, returning false.
                ErrorReporter.report(e);
            }
        }

        loadAd();
        return false;
    }
}
