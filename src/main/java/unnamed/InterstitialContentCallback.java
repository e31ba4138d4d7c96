package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import it.selvitia.ads.AdsInterstitial;

/**
 * The full-screen callback of an interstitial: shown, and dismissed (or failed to show), reach the
 * interstitial, which runs its one-shot actions.
 */
public final class InterstitialContentCallback extends FullScreenContentCallback {

    public final AdsInterstitial interstitial;

    public InterstitialContentCallback(AdsInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        interstitial.notifyShown();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        interstitial.notifyDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        interstitial.notifyDismissed();
    }
}
