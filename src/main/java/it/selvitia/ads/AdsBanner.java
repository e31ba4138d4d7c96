/*
 * Base for banner ads that show inside a caller-supplied container. The constructor makes the
 * container visible and `destroy` reverses this. `destroy` runs the shared teardown first, then
 * removes every child view and hides the container, so the layout no longer reserves space for the
 * banner.
 */
package it.selvitia.ads;

import unnamed.AdsListener;
import unnamed.AdsLimiter;
import unnamed.DebugFlags;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;


public abstract class AdsBanner extends AdsBase<AdsListener> {

    public final AdsLimiter limiter;
    /**
     * Holds the views added by subclasses; `destroy` empties it.
     */
    public final ViewGroup container;

    public AdsBanner(FragmentActivity activity, FrameLayout container, LifecycleOwner lifecycleOwner, String mediationTag, String adUnit) {
        super(activity, lifecycleOwner, mediationTag, adUnit);

        if (DebugFlags.enabled)
            Log.d("AdsBanner", "Creating ad banner");

        this.container = container;
        this.limiter = null;

        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void destroy() {
        if (DebugFlags.enabled)
            Log.d("AdsBanner", "Destroying ad banner");
        super.destroy();
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
