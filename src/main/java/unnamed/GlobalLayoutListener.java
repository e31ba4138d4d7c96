package unnamed;

import android.view.ViewTreeObserver;

import it.selvitia.ads.admob.AdMobBanner;

/**
 * Layout listener; kind 1 sizes the banner's ad to its laid-out view.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Object target;
    public final int kind;

    public GlobalLayoutListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        if (kind == 1) {
            AdMobBanner.sizeAdToLayout((AdMobBanner) target);
        }
    }
}
