/*
 * Holds a MediaRouteSession and offers a static helper that logs an error text together with its
 * Bundle at debug level under the MediaRouteProviderProxy tag.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

public final class MediaRouteProxyHelper {
    public final MediaRouteSession session;

    public MediaRouteProxyHelper(MediaRouteSession session) {
        this.session = session;
    }

    public static void logError(Bundle bundle, String string) {
        Log.d("MediaRouteProviderProxy", "Error: " + string + ", data: " + bundle);
    }

    public final void readTitles(Bundle bundle) {
        bundle.getString("groupableTitle");
        bundle.getString("transferableTitle");
    }
}
