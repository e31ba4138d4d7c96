package unnamed;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import it.selvitia.ads.admob.AdMobBanner;

/**
 * Loads an ad once the ads SDK is initialized. Kind 0: the banner's ad view; kind 1: the next
 * interstitial of the controller.
 */
public final class LoadTask implements InitCallback {

    public final Object target;
    public final int kind;

    public LoadTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onInitialized() {
        switch (kind) {
            case 0: {
                AdView adView = ((AdMobBanner) target).adView;
                // The banner may have been destroyed while the SDK initialized.
                if (adView != null) {
                    adView.loadAd(AdMobInitializer.buildAdRequest(null));
                }
                break;
            }
            case 1: {
                AdMobInterstitialController controller = (AdMobInterstitialController) target;
                InterstitialAd.load(controller.activity, controller.adUnitId, AdMobInitializer.buildAdRequest(null), controller.loadListener);
                break;
            }
            default:
                break;
        }
    }
}
