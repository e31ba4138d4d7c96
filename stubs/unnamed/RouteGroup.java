/** Stand-in: AndroidX/Material internals: one media route read from its bundle. */
package unnamed;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * One media route read from its bundle. It is valid when it has an id, a name and its control
 * filters.
 */
public final class RouteGroup {
    public final Bundle bundle;

    public RouteGroup(Bundle bundle) {
        this.bundle = bundle;
    }

    public final String getId() {
        return this.bundle.getString("id");
    }

    public final String getName() {
        return this.bundle.getString("name");
    }

    public final ArrayList<IntentFilter> getControlFilters() {
        return this.bundle.getParcelableArrayList("controlFilters");
    }

    public final boolean isValid() {
        return !TextUtils.isEmpty(getId()) && !TextUtils.isEmpty(getName()) && getControlFilters() != null && !getControlFilters().contains(null);
    }
}
