package unnamed;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import it.selvitia.ads.admob.AdMobBanner;
import it.selvitia.ads.admob.AdMobInterstitial;

/**
 * Loads an ad once the ads SDK is initialized. Kind 0: the banner's ad view; kind 1: the next
 * interstitial of the controller (or of an AdMobInterstitial).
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
                if (target instanceof AdMobInterstitial) {
                    AdMobInterstitial interstitial = (AdMobInterstitial) target;
                    InterstitialAd.load(interstitial.activity, interstitial.adUnitId, AdMobInitializer.buildAdRequest(null), interstitial.adListener);
                    break;
                }
                AdMobInterstitialController controller = (AdMobInterstitialController) target;
                InterstitialAd.load(controller.activity, controller.adUnitId, AdMobInitializer.buildAdRequest(null), controller.loadListener);
                break;
            }
            default:
                break;
        }
    }
}
