/*
 * Passes a background-state change to every registered app instance whose automatic-management
 * flag is set. For each background listener of such an instance, it records a heartbeat on the
 * listener's app, unless the change came from the wrapper.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateNotifier implements BackgroundDetector.BackgroundStateChangeListener {
    public static final AtomicReference sharedRef = new AtomicReference();

    @Override
    public final void onBackgroundStateChanged(boolean fromWrapper) {
        a(fromWrapper);
    }

    public final void a(boolean fromWrapper) {
        Object lock = AppInstance.LOCK;
        synchronized (lock) {
            // The instances are copied while the shared lock is held, so the loop walks a snapshot
            // rather than the live map.
            List apps = new ArrayList(AppInstance.INSTANCES.values());
            Iterator it = apps.iterator();
            while (it.hasNext()) {
                AppInstance app = (AppInstance) it.next();
                if (app.autoManagementEnabled.get()) {
                    Log.d("FirebaseApp", "Notifying background state change listeners.");
                    for (BackgroundListener listener : (CopyOnWriteArrayList<BackgroundListener>) app.backgroundListeners) {
                        AppInstance owner = listener.app;
                        // A heartbeat is recorded only when fromWrapper is false; a change from
                        // the wrapper still logs but records nothing.
                        if (!fromWrapper) {
                            ((HeartbeatTracker) owner.heartbeat.get()).recordHeartbeat();
                        }
                    }
                }
            }
        }
    }
}
