package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The full-screen callback of the interstitial controller: shown and dismissed (or failed to show)
 * reach the controller, which runs its one-shot actions.
 */
public final class DismissCallback extends FullScreenContentCallback {

    public final AdMobInterstitialController controller;

    public DismissCallback(AdMobInterstitialController controller) {
        this.controller = controller;
    }

    /**
     * Reports the custom interstitial as shown, as no SDK ad does it for that one.
     */
    public void invoke() {
        onAdShowedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        controller.onAdShown();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        controller.onDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        controller.onDismissed();
    }
}
