package unnamed;

import android.os.Build;
import android.view.WindowInsets;

/**
 * Shared state of the window insets dispatch that InsetsActivity installs below API 30.
 */
public final class CompatInsets {
    /**
     * Empty insets, where the platform can build them.
     */
    public static final WindowInsets defaultInsets = Build.VERSION.SDK_INT >= 29 ? new WindowInsets.Builder().build() : null;

    /**
     * Set once a compat dispatch listener has been installed.
     */
    public static boolean dispatchInstalled;

    private CompatInsets() {
    }
}
