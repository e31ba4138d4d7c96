/*
 * getSidecarInterface hands the provider the application context rather than the given context,
 * and getSidecarApiVersion parses the provider's version string.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.window.sidecar.SidecarInterface;
import androidx.window.sidecar.SidecarProvider;

public abstract class SidecarHelper {
    public static SidecarInterface getSidecarInterface(Context context) {
        context.getClass();
        return SidecarProvider.getSidecarImpl(context.getApplicationContext());
    }

    public static androidx.window.core.a getSidecarApiVersion() {
        androidx.window.core.a version = null;
        // Returns null when the version string is null or empty, or when the provider throws
        // NoClassDefFoundError or UnsupportedOperationException.
        try {
            String apiVersion = SidecarProvider.getApiVersion();
            if (!TextUtils.isEmpty(apiVersion)) {
                version = androidx.window.core.a.f;
                version = VersionParser.parse(apiVersion);
            }
        } catch (NoClassDefFoundError | UnsupportedOperationException ignored) {
        }
        return version;
    }
}
