package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.Service;

/**
 * Calls of platform methods newer than the minimum API level, kept apart so that older devices
 * never load them.
 */
public final class ActivityRegistry {
    private ActivityRegistry() {
    }

    /** API 29: startForeground with the foreground service type. */
    public static void startForeground29(Service service, Notification notification, int type) {
        service.startForeground(5000, notification, type);
    }

    /** API 34: startForeground with the foreground service type. */
    public static void startForeground34(Service service, Notification notification, int type) {
        service.startForeground(5000, notification, type);
    }

    /** API 29: lifecycle callbacks registered on one activity. */
    public static void registerCallbacks(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        activity.registerActivityLifecycleCallbacks(callbacks);
    }
}
