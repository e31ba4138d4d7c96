/** Stand-in: internals of the merged library code: the platform's API level, or null when it cannot be read. */
package unnamed;

import android.os.Build;

/**
 * The platform's API level, or null when it cannot be read.
 */
public final class ApiLevel {
    public static final Integer sdkInt = readSdkInt();

    private ApiLevel() {
    }

    private static Integer readSdkInt() {
        try {
            return Integer.valueOf(Build.VERSION.SDK_INT);
        } catch (Throwable t) {
            return null;
        }
    }
}
