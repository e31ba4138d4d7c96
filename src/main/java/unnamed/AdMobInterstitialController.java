package unnamed;

import androidx.lifecycle.LifecycleOwner;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.internal.ads.zzbss;

import it.selvitia.ads.admob.AdMobInterstitial$NetworkStatus;
import it.selvitia.midi.MidiActivityMain;

import java.util.Iterator;

/**
 * Loads an interstitial through the loader, keeps at most one loaded ad for an hour, and runs
 * one-shot callbacks when the ad is shown or dismissed.
 */
public final class AdMobInterstitialController extends AdsInterstitial {
    public final Intent intent;
    public final InterstitialListener listener;
    public AdMobInterstitial$NetworkStatus networkStatus;
    public Runnable runOnDismissed;
    public Runnable runOnShown;
    public final InterstitialLoader loader;
    public final InterstitialLoadListener loadListener;
    public final InterstitialDismissListener dismissListener;
    public final ResultLauncher subscription;

    public zzbss loadedAd;
    public boolean loading;
    public long loadTimeMillis;

    public AdMobInterstitialController(InterstitialLoader loaderFactory, MidiActivityMain activity, String mode, InterstitialListener listener, Intent adapter) {
        super(activity, activity, "Interstitial", mode);
        this.listener = listener;
        this.intent = adapter;
        this.networkStatus = AdMobInterstitial$NetworkStatus.NETWORK_OK;
        this.loadListener = new InterstitialLoadListener(this);
        this.dismissListener = new InterstitialDismissListener(this);
        this.loader = loaderFactory;
        loaderFactory.load(activity, null);
        this.subscription = activity.resultRegistry.register("it.selvitia.ads.admob.interstitial", new ResultContract(1), new BandwidthMeter(1, this));
        this.load();
    }

    @Override
    public final void destroy() {
        if(AppCore.debug) {
            Log.d("AdsInterstitial", "Destroying ad interstitial");
        }

        listeners.clear();
        owner.getLifecycle().removeObserver(this);
    }

    public final void load() {
        if(AppCore.debug) {
            Log.d("AdMobInterstitial", "interstitialLoad");
        }

        // A second load never starts while one is pending. A loaded ad is reused for 3,600,000 ms
        // (one hour) after loadTimeMillis, then discarded and reloaded.
        if(this.loading) {
            if(AppCore.debug) {
                Log.d("AdMobInterstitial", "Load already in progress");
            }

        } else if(this.loadedAd != null && System.currentTimeMillis() < this.loadTimeMillis + 3600000L) {
            if(AppCore.debug) {
                Log.d("AdMobInterstitial", "The interstitial is already loaded and not expired");
            }

        } else {
            // The expired ad is dropped before the network check, so it is gone even when no new
            // request can be made.
            this.loadedAd = null;
            final BaseActivity currentActivity = this.activity;
            if(!NetworkUtils.isNetworkAvailable(currentActivity)) {
                if(AppCore.debug) {
                    Log.d("AdMobInterstitial", "No network available");
                }

                // No request is issued and loading stays false, so a later call can retry.
                this.networkStatus = AdMobInterstitial$NetworkStatus.NO_INTERNET_CONNECTION;
            } else {
                if(AppCore.debug) {
                    Log.d("AdMobInterstitial", "Starting to load a new interstitial");
                }

                this.networkStatus = AdMobInterstitial$NetworkStatus.NETWORK_OK;
                // Set before calling the loader so that a re-entrant load() returns early.
                this.loading = true;
                final InterstitialLoadTask loadTask = new InterstitialLoadTask(this, 1);
                this.loader.load(currentActivity, loadTask);
            }

        }
    }

    public final void onDismissed() {
        if(AppCore.debug) {
            TextHelper.appendAndLog(new StringBuilder("onInterstitialDismissed: ").append(this.adType).append(", "), adName, "AdsInterstitial");
        }

        // Cleared after running, so each assigned callback fires at most once.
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
        if(AppCore.debug) {
            Log.d("AdMobInterstitial", "onDestroy");
        }

        // Listeners and the lifecycle observer are removed before the ad state is reset.
        this.destroy();
        this.loading = false;
        if(this.loadedAd != null) {
            this.loadedAd = null;
        }

        // Back to the same network state the constructor starts with.
        this.networkStatus = AdMobInterstitial$NetworkStatus.NETWORK_OK;
    }

    public final void onAdShown() {
        if(AppCore.debug) {
            TextHelper.appendAndLog(new StringBuilder("onAdsInterstitialShown: ").append(this.adType).append(", "), adName, "AdsInterstitial");
        }

        // Cleared after running, so each assigned callback fires at most once.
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
