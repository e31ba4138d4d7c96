/*
 * AdMob banner placed in the container from `AdsBanner`. The constructor builds an `AdView`, can
 * add a full-size fallback image above it, and registers a global layout listener.
 * `sizeAdToLayout` waits for the view's first nonzero measurement and turns the pixel size into a
 * density-independent `AdSize`. It then either drops the ad, when the limiter is reached, or asks
 * the loader to initialize with a load callback. `setAdVisible` switches between the ad view and
 * the fallback image.
 */
package it.selvitia.ads.admob;

import unnamed.AdMobInitializer;
import unnamed.AdsLimiter;
import unnamed.BannerLoadListener;
import unnamed.DebugFlags;
import unnamed.GlobalLayoutListener;
import unnamed.ImageClickListener;
import unnamed.LoadTask;
import unnamed.NetworkUtils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import it.selvitia.ads.AdsBanner;


public class AdMobBanner extends AdsBanner {

    public final AdMobInitializer loader;
    public AdView adView;
    /**
     * Present only when a nonzero image resource was passed; otherwise `setAdVisible` does
     * nothing.
     */
    public ImageView overlayImage;
    public Object sizeHelper;
    /**
     * Limits how often the collapsible banner opens; set by the banner fragment.
     */
    public AdsLimiter sizeLimiter;
    /**
     * Stays null until `sizeAdToLayout` measures the view; a non-null value stops any repeat
     * sizing.
     */
    public AdSize adSize;
    public AdMobBannerCollapsible$CollapsibleDirection collapsibleDirection;
    /**
     * Kept so `sizeAdToLayout` can unregister the same listener instance once sizing is done.
     */
    private GlobalLayoutListener layoutListener;

    public AdMobBanner(AdMobInitializer loader, FragmentActivity activity, FrameLayout container, LifecycleOwner lifecycleOwner, String mediationTag, String adUnit, int imageResId) {
        super(activity, container, lifecycleOwner, mediationTag, adUnit);

        this.loader = loader;
        // The null callback only starts initialization; the ad load is requested later from
        // `sizeAdToLayout`, once a size is known.
        loader.initialize(activity, null);

        adView = new AdView(activity);
        adView.setAdUnitId(adUnit);
        adView.setAdListener(new BannerLoadListener(this));
        // The ad view goes in first, so the optional image added after it draws on top.
        container.addView(adView);
        ViewTreeObserver viewTreeObserver = adView.getViewTreeObserver();
        layoutListener = new GlobalLayoutListener(this, 1);
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener);

        if (imageResId != 0) {
            ImageView overlayImage = new ImageView(activity);
            // The value -1 is MATCH_PARENT for both dimensions, so the image fills the container
            // and covers the ad.
            overlayImage.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            overlayImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            overlayImage.setImageResource(imageResId);
            overlayImage.setOnClickListener(new ImageClickListener(activity));
            container.addView(overlayImage);
            this.overlayImage = overlayImage;
        }

        // Without a network the argument is true, which shows the fallback image and hides the ad
        // view.
        setAdVisible(!NetworkUtils.isNetworkAvailable(activity));
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        if (DebugFlags.enabled)
            Log.d("AdMobBannerFragment", "onResume");
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        if (DebugFlags.enabled)
            Log.d("AdMobBannerFragment", "onPause");

    }

    @Override
    public final void destroy() {
        // The ad view is destroyed before `super.destroy` removes it from the container; nulling
        // it makes later `setAdVisible` and `sizeAdToLayout` calls do nothing.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        overlayImage = null;
        super.destroy();
    }

    /**
     * True hides the ad view (`INVISIBLE` keeps its layout space) and shows the image; false does
     * the reverse. Both views must exist.
     */
    public final void setAdVisible(boolean visible) {
        if (adView != null && overlayImage != null) {
            adView.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
            overlayImage.setVisibility(!visible ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public static void sizeAdToLayout(AdMobBanner ads) {
        if (ads.adView != null && ads.adSize == null) {
            // at this time, adView is measured with real layout values.
            int viewWidth = ads.adView.getWidth();
            int viewHeight = ads.adView.getHeight();
            // Layout passes can report zero before measuring; returning keeps the listener
            // attached for the next pass.
            if (viewWidth > 0 && viewHeight > 0) {
                ads.adView.getViewTreeObserver().removeOnGlobalLayoutListener(ads.layoutListener);
                Context context = ads.adView.getContext();
                DisplayMetrics metrics = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();
                display.getMetrics(metrics);
                // Pixels are divided by density to get dp. For example, 1080 px at density 2.625
                // gives 411, and 150 px gives 57.14, rounded to 57.
                int adWidth = Math.round(viewWidth / metrics.density);
                int adHeight = Math.round(viewHeight / metrics.density);
                if (DebugFlags.enabled)
                    Log.i("AdMobBannerFragment", "Ad layout size w=" + adWidth + ", h=" + adHeight);

                ads.adSize = new AdSize(adWidth, adHeight);
                ads.adView.setAdSize(ads.adSize);

                // With the limit reached, the fallback image is shown and the ad view is freed
                // instead of loading an ad.
                if (ads.limiter != null && ads.limiter.isLimitReached()) {
                    ads.setAdVisible(true);
                    ads.adView.destroy();
                    ads.adView = null;
                } else {
                    // The callback is built with the selector 0 and passed to the loader's
                    // initialize.
                    LoadTask callback = new LoadTask(ads, 0);
                    ads.loader.initialize(ads.activity, callback);
                }
            }
        }
    }
}
