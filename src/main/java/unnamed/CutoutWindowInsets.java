/*
 * Wraps platform WindowInsets for the compat layer: each bounding-rect query maps the compat type
 * through CutoutSideMapper before asking the platform insets, and clearing the cutout deliberately
 * does nothing.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class CutoutWindowInsets extends WindowInsetsCompatApi30 {
    @Override
    public void clearCutout() {
    }

    @Override
    public List<Rect> getBoundingRects(int i) {
        return this.platformInsets.getBoundingRects(CutoutSideMapper.toPlatformType(i));
    }

    @Override
    public List<Rect> getBoundingRectsIgnoringVisibility(int i) {
        return this.platformInsets.getBoundingRectsIgnoringVisibility(CutoutSideMapper.toPlatformType(i));
    }

    public CutoutWindowInsets(WindowInsetsCompat windowInsetsHost, WindowInsets windowInsets) {
        super(windowInsetsHost, windowInsets);
    }
}
