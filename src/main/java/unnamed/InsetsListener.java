/*
 * Makes a view glide from its old screen position to its new one while the keyboard animates.
 * onPrepare records the view's screen top before the layout changes. onStart measures how far the
 * new layout moved the view and translates it back by that amount. onProgress eases that
 * translation to zero using the IME animation's fraction, and onEnd clears it. initialTop and
 * currentOffset carry values between these callbacks, which the platform calls in that order.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public final class InsetsListener extends WindowInsetsAnimationCompat.Callback {
    public final View view;
    public int initialTop;
    public int currentOffset;
    public final int[] screenLocation = new int[2];

    public InsetsListener(View view) {
        // DISPATCH_MODE_STOP keeps the animation callbacks from being dispatched further down to
        // this view's children.
        super(DISPATCH_MODE_STOP);
        this.view = view;
    }

    @Override
    public final void onEnd(WindowInsetsAnimationCompat animation) {
        // The view is back at its own position when the animation ends, so the next onPrepare
        // reads that position.
        this.view.setTranslationY(0.0f);
    }

    @Override
    public final void onPrepare(WindowInsetsAnimationCompat animation) {
        View view = this.view;
        int[] location = this.screenLocation;
        // Read before layout changes, so this is the view's position from before the keyboard
        // moved it.
        view.getLocationOnScreen(location);
        this.initialTop = location[1];
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> list) {
        for (WindowInsetsAnimationCompat animation : list) {
            // 8 is the IME inset type
            if ((animation.getTypeMask() & 8) != 0) {
                // Linear mix from currentOffset to 0. With an offset of 400 and a fraction of
                // 0.25, the translation is 300.
                float translation = this.currentOffset + animation.getInterpolatedFraction() * (0 - this.currentOffset);
                this.view.setTranslationY(translation);
                // Only the first IME animation in the list drives the translation.
                break;
            }
        }
        return insets;
    }

    @Override
    public final WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat readOutput) {
        View view = this.view;
        int[] location = this.screenLocation;
        view.getLocationOnScreen(location);
        int top = location[1];
        // Example: the top was 1200 px before and is 800 px after layout, so an offset of 400 puts
        // the view back at 1200 px when the animation starts.
        int offset = this.initialTop - top;
        this.currentOffset = offset;
        view.setTranslationY(offset);
        return readOutput;
    }
}
