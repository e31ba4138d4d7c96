/*
 * Controls one interstitial ad for the activity. Construction initializes the loader with no
 * callback, registers an activity-result entry that treats every result as a dismissal, and starts
 * the first load. load() asks the loader for a fresh ad only when no request is in flight and no
 * ad younger than an hour is held, and it records the network status along the way. onAdShown and
 * onDismissed each run their one-shot runnable before walking the listeners, and onDestroy
 * detaches the controller and clears the load state.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;

import com.google.android.gms.internal.ads.zzbss;

import it.selvitia.ads.AdsBase;
import it.selvitia.ads.admob.AdMobInterstitial$NetworkStatus;
import it.selvitia.midi.MidiActivityMain;

import java.util.Iterator;

public final class AdMobInterstitialController extends AdsBase<AdsListener> {
    public final Intent intent;
    public final AdsLimiter listener;
    public AdMobInterstitial$NetworkStatus networkStatus;
    public Runnable runOnDismissed;
    public Runnable runOnShown;
    public final AdMobInitializer loader;
    public final AdMobInterstitialListener loadListener;
    public final DismissCallback dismissListener;
    public final ActivityResultLauncher<Intent> subscription;

    /**
     * loadedAd and loadTimeMillis together decide in load() whether a held ad can still be reused,
     * while loading keeps requests from overlapping.
     */
    public zzbss loadedAd;
    public boolean loading;
    public long loadTimeMillis;

    public AdMobInterstitialController(AdMobInitializer loaderFactory, MidiActivityMain activity, String mode, AdsLimiter listener, Intent adapter) {
        super(activity, activity, "Interstitial", mode);
        this.listener = listener;
        this.intent = adapter;
        this.networkStatus = AdMobInterstitial$NetworkStatus.NETWORK_OK;
        this.loadListener = new AdMobInterstitialListener(this);
        this.dismissListener = new DismissCallback(this);
        this.loader = loaderFactory;
        loaderFactory.initialize(activity, null);
        // The callback ignores the result code and data, so any return from the launched activity
        // under this key counts as a dismissal.
        this.subscription = activity.getActivityResultRegistry().register("it.selvitia.ads.admob.interstitial", new ActivityResultContracts.StartActivityForResult(), result -> onDismissed());
        this.load();
    }

    @Override
    public final void destroy() {
        if(DebugFlags.enabled) {
            Log.d("AdsInterstitial", "Destroying ad interstitial");
        }

        // Clearing the listeners and removing the lifecycle observer stops further event delivery;
        // the held ad and the flags are left for onDestroy to reset.
        listeners.clear();
        owner.getLifecycle().removeObserver(this);
    }

    public final void load() {
        if(DebugFlags.enabled) {
            Log.d("AdMobInterstitial", "interstitialLoad");
        }

        // The checks run in order: a pending request wins, then a held ad younger than 3600000 ms,
        // which is one hour. An ad loaded at time t is reused by a call at t + 30 min but replaced
        // by a call at t + 61 min.
        if(this.loading) {
            if(DebugFlags.enabled) {
                Log.d("AdMobInterstitial", "Load already in progress");
            }

        } else if(this.loadedAd != null && System.currentTimeMillis() < this.loadTimeMillis + 3600000L) {
            if(DebugFlags.enabled) {
                Log.d("AdMobInterstitial", "The interstitial is already loaded and not expired");
            }

        } else {
            // The expired or absent ad is cleared first, so an offline call leaves no stale ad
            // held.
            this.loadedAd = null;
            final FragmentActivity currentActivity = this.activity;
            if(!NetworkUtils.isNetworkAvailable(currentActivity)) {
                if(DebugFlags.enabled) {
                    Log.d("AdMobInterstitial", "No network available");
                }

                // loading stays false here, so the next load() call retries the network check.
                this.networkStatus = AdMobInterstitial$NetworkStatus.NO_INTERNET_CONNECTION;
            } else {
                if(DebugFlags.enabled) {
                    Log.d("AdMobInterstitial", "Starting to load a new interstitial");
                }

                this.networkStatus = AdMobInterstitial$NetworkStatus.NETWORK_OK;
                // Set before the request so that a reentrant load() call while it is pending takes
                // the first branch and returns.
                this.loading = true;
                final LoadTask loadTask = new LoadTask(this, 1);
                this.loader.initialize(currentActivity, loadTask);
            }

        }
    }

    public final void onDismissed() {
        if(DebugFlags.enabled) {
            TextHelper.appendAndLog(new StringBuilder("onInterstitialDismissed: ").append(this.adTag).append(", "), adUnitId, "AdsInterstitial");
        }

        // Runs the pending action once and clears it, so a later dismissal with no new action set
        // runs nothing.
        if(this.runOnDismissed != null) {
            this.runOnDismissed.run();
            this.runOnDismissed = null;
        }

        AdsListener item;
        for(final Iterator iterator = listeners.iterator(); iterator.hasNext(); item.getClass()) {
            item = (AdsListener)iterator.next();
        }

    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        if(DebugFlags.enabled) {
            Log.d("AdMobInterstitial", "onDestroy");
        }

        this.destroy();
        this.loading = false;
        if(this.loadedAd != null) {
            this.loadedAd = null;
        }

        this.networkStatus = AdMobInterstitial$NetworkStatus.NETWORK_OK;
    }

    public final void onAdShown() {
        if(DebugFlags.enabled) {
            TextHelper.appendAndLog(new StringBuilder("onAdsInterstitialShown: ").append(this.adTag).append(", "), adUnitId, "AdsInterstitial");
        }

        if(this.runOnShown != null) {
            this.runOnShown.run();
            this.runOnShown = null;
        }

        AdsListener item;
        for(final Iterator iterator = listeners.iterator(); iterator.hasNext(); item.getClass()) {
            item = (AdsListener)iterator.next();
        }

    }
}
