/** Stand-in: internals of the merged library code: facts about the device the code runs on. */
package unnamed;

import android.os.Build;

/**
 * Facts about the device the code runs on.
 */
public final class DeviceInfo {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private DeviceInfo() {
    }
}
