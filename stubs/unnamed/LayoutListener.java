/** Stand-in: AndroidX/Material internals: layout listener chosen by kind. */
package unnamed;

import android.view.ViewTreeObserver;

/**
 * Layout listener chosen by kind. Kind 3 waits for the next layout of a SliderView's content and
 * then removes itself. No other kind is known yet.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object owner;

    public LayoutListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        if (kind == 3) {
            ((SliderView) owner).contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
