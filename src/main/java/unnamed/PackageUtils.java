package unnamed;

import android.content.Context;

/**
 * Package manager helpers.
 */
public final class PackageUtils {

    private PackageUtils() {
    }

    /**
     * The package name of the store that installed this app, or null when unknown.
     */
    public static String getInstallerPackageName(Context context) {
        try {
            return context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
