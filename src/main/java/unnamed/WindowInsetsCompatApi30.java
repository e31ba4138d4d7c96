/*
 * Insets backend for API 30. Both getters map the compat type mask through
 * CutoutSideMapper.toPlatformType and wrap the platform Insets with Insets2.fromPlatform, and
 * setRootView does nothing.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsCompatApi30 extends InsetsCompat30 {

    public static final WindowInsetsCompat EMPTY_INSETS = WindowInsetsCompat.toWindowInsetsCompat(null, WindowInsets.CONSUMED);

    public WindowInsetsCompatApi30(WindowInsetsCompat rootWindowInsets, WindowInsets windowInsets) {
        super(rootWindowInsets, windowInsets);
    }

    @Override
    public Insets2 getInsets(int i) {
        return Insets2.fromPlatform(
                platformInsets.getInsets(
                        CutoutSideMapper.toPlatformType(
                                i)));
    }

    /**
     * Unlike getInsets, this reports the mapped types' insets even while they are hidden.
     */
    @Override
    public Insets2 getInsetsIgnoringVisibility(int i) {
        return Insets2.fromPlatform(
                platformInsets.getInsetsIgnoringVisibility(
                        CutoutSideMapper.toPlatformType(
                                i)));
    }

    @Override
    public void setRootView(View view) {

    }
}
