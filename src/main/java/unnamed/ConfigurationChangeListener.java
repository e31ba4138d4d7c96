/*
 * Forwards configuration changes for one activity to the layout tracker's callback, passing the
 * layout the tracker computes for that activity at the time of the change.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

public final class ConfigurationChangeListener implements ComponentCallbacks {
    public final androidx.window.layout.c layoutTracker;
    public final Activity activity;

    public ConfigurationChangeListener(androidx.window.layout.c layoutTracker, Activity activity) {
        this.layoutTracker = layoutTracker;
        this.activity = activity;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // Throws NullPointerException on a null configuration before anything else runs.
        configuration.getClass();
        androidx.window.layout.c tracker = this.layoutTracker;
        Holder callback = tracker.e;
        // With no callback set on the tracker, the change is dropped without computing a layout.
        if (callback == null) {
            return;
        }
        Activity activity = this.activity;
        callback.onLayoutChanged(activity, tracker.a(activity));
    }

    @Override
    public final void onLowMemory() {
    }
}
