/*
 * Smooth scroller for a snapping host. It scrolls at 100 ms per inch of pixels and caps the base
 * scroll time at 100 ms. When the target view is found, it asks the host for the remaining snap
 * distance and loads that distance and a stretched duration into the scroll action.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public final class SmoothScroller extends ScrollerBase {
    public final SnapController recyclerHost;

    public SmoothScroller(SnapController host, Context context) {
        super(context);
        this.recyclerHost = host;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel: a screen of 400 dpi gives 0.25 ms per pixel, which is 100 ms for
        // densityDpi pixels.
        return 100.0f / displayMetrics.densityDpi;
    }

    @Override
    public final int calculateTimeForScrolling(int dx) {
        // However far the scroll, the base time never exceeds 100 ms.
        return Math.min(100, super.calculateTimeForScrolling(dx));
    }

    @Override
    public final void onTargetFound(View view, ScrollAction action) {
        SnapController host = this.recyclerHost;
        int[] distances = host.calculateDistanceToFinalSnap(host.recyclerView.getLayoutManager(), view);
        int dx = distances[0];
        int dy = distances[1];
        // Uses the larger of the two axis distances. The time is divided by 0.3356 and rounded up,
        // so a capped 100 ms becomes ceil(297.97) = 298 ms.
        int duration = (int) Math.ceil(calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356);
        // Only a positive duration updates the action; otherwise it is left untouched.
        if (duration > 0) {
            action.dx = dx;
            action.dy = dy;
            action.duration = duration;
            action.interpolator = decelerateInterpolator;
            action.changed = true;
        }
    }
}
