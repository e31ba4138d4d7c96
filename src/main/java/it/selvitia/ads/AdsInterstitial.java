/*
 * Base for full-screen interstitial ads. It adds an optional limiter, a fallback intent and two
 * one-shot callbacks. Subclasses call `notifyShown` and `notifyDismissed` when the ad opens and
 * closes. Each of these runs its pending action and then clears it, so an action set before a show
 * fires for that show only.
 */
package it.selvitia.ads;

import unnamed.AdsListener;
import unnamed.AdsLimiter;
import unnamed.DebugFlags;
import unnamed.TextHelper;

import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;


public abstract class AdsInterstitial extends AdsBase<AdsListener> {
    public final AdsLimiter limiter;
    public final Intent customIntent;
    /**
     * Runs once on the next `notifyShown`, then is cleared to null.
     */
    public Runnable onShownAction;
    /**
     * Runs once on the next `notifyDismissed`, then is cleared to null.
     */
    public Runnable onDismissedAction;

    public AdsInterstitial(FragmentActivity activity, String adUnit, AdsLimiter limiter, Intent customIntent) {
        super(activity, activity, "Interstitial", adUnit);

        this.limiter = limiter;
        this.customIntent = customIntent;
    }

    @Override
    public final void destroy() {
        if (DebugFlags.enabled)
            Log.d("AdsInterstitial", "Destroying ad interstitial");
        super.destroy();
    }

    public final void notifyDismissed() {
        if (DebugFlags.enabled)
            TextHelper.appendAndLog(new StringBuilder("onInterstitialDismissed: ").append(this.adTag).append(", "), adUnitId, "AdsInterstitial");

        if (onDismissedAction != null) {
            onDismissedAction.run();
            // Clearing after the run stops a later dismissal from repeating the action; callers
            // must set it again before each show.
            onDismissedAction = null;
        }

        // the listeners are only checked for null here
        for (AdsListener interstitialListener : listeners)
            interstitialListener.getClass();
    }

    public final void notifyShown() {
        if (DebugFlags.enabled)
            TextHelper.appendAndLog(new StringBuilder("onAdsInterstitialShown: ").append(this.adTag).append(", "), adUnitId, "AdsInterstitial");

        if (onShownAction != null) {
            onShownAction.run();
            // Cleared so the action fires for one show only.
            onShownAction = null;
        }

        // the listeners are only checked for null here
        for (AdsListener interstitialListener : listeners)
            interstitialListener.getClass();
    }
}
