package unnamed;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Registered in InsetsActivity.touchCallbacks: a touch outside the bar dismisses it.
 */
public final class BarTouchCallback {
    public final BaseTransientBottomBar bar;

    public BarTouchCallback(BaseTransientBottomBar bar) {
        this.bar = bar;
    }
}
