package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import it.selvitia.ads.admob.AdMobBanner;

/**
 * The ad listener of a banner: a loaded ad is shown, and when none loads the banner's image (if
 * any) takes its place.
 */
public final class BannerLoadListener extends AdListener {

    public final AdMobBanner banner;

    public BannerLoadListener(AdMobBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onAdLoaded() {
        if (DebugFlags.enabled)
            Log.d("AdMobBannerFragment", "Banner loaded");
        banner.setAdVisible(false);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (DebugFlags.enabled)
            Log.d("AdMobBannerFragment", "Banner failed to load: " + error);
        banner.setAdVisible(true);
    }
}
