package unnamed;

import android.view.View;

import java.util.List;

/**
 * Moves the view along with the IME insets animation. It measures the view's screen top at start
 * and end, and turns the difference into a Y translation.
 */
public final class InsetsListener extends BaseValue {
    public final View view;
    public int initialTop;
    public int currentOffset;
    public final int[] screenLocation = new int[2];

    public InsetsListener(View view) {
        this.view = view;
    }

    @Override
    public final void onPrepare(InsetsAnimation animation) {
        // Translation is reset before the animation so onStart reads the view's own position.
        this.view.setTranslationY(0.0f);
    }

    @Override
    public final void onStart(InsetsAnimation animation) {
        View view = this.view;
        int[] location = this.screenLocation;
        view.getLocationOnScreen(location);
        this.initialTop = location[1];
    }

    @Override
    public final WindowInsetsState onProgress(WindowInsetsState insets, List list) {
        for (InsetsAnimation animation : (List<InsetsAnimation>) list) {
            // 8 is the IME inset type
            if ((animation.impl.getTypeMask() & 8) != 0) {
                // Only the first animation carrying the IME type drives the translation; the
                // insets are returned unchanged.
                float translation = Interpolators.lerp(this.currentOffset, animation.impl.getInterpolatedFraction(), 0);
                this.view.setTranslationY(translation);
                break;
            }
        }
        return insets;
    }

    @Override
    public final ReadOutput onEnd(InsetsAnimation animation, ReadOutput readOutput) {
        View view = this.view;
        int[] location = this.screenLocation;
        view.getLocationOnScreen(location);
        int top = location[1];
        // Offset is start top minus end top. For example, 1200 − 800 gives a translation of 400
        // px.
        int offset = this.initialTop - top;
        this.currentOffset = offset;
        view.setTranslationY(offset);
        return readOutput;
    }
}
