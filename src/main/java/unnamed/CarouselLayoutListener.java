/*
 * Reacts to layout changes on a view, but only when its width or height changes, by posting a
 * BillingRunnable with code 13 and the CarouselLayoutManager.
 */
package unnamed;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutListener(CarouselLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Example: a view moved from left 0, right 100 to left 20, right 120 keeps width 100 and,
        // with unchanged height, is ignored.
        if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) {
            return;
        }

        view.post(new BillingRunnable(13, this.layoutManager));
    }
}
