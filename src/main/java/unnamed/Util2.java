package unnamed;

import android.os.Build;

/**
 * Platform facts read once.
 */
public final class Util2 {
    public static final int sdkInt = Build.VERSION.SDK_INT;
    public static final int SDK_INT = sdkInt;

    private Util2() {
    }
}
