/** Stand-in: WorkManager internals: the one set of device state trackers shared by all constraint controllers, made on first use with the application context. */
package unnamed;

import android.content.Context;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * The one set of device state trackers shared by all constraint controllers, made on first use
 * with the application context.
 */
public final class TrackerRegistry {
    private static TrackerRegistry instance;

    public final StateTracker chargingTracker;
    public final StateTracker batteryNotLowTracker;
    public final StateTracker storageNotLowTracker;
    public final StateTracker networkTracker;

    private TrackerRegistry(Context context, TaskExecutor taskExecutor) {
        Context appContext = context.getApplicationContext();
        this.chargingTracker = new ChargingTracker(appContext);
        this.batteryNotLowTracker = new BatteryNotLowTracker(appContext);
        this.storageNotLowTracker = new StorageNotLowTracker(appContext);
        this.networkTracker = new NetworkStateTracker(appContext);
    }

    public static synchronized TrackerRegistry getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new TrackerRegistry(context, taskExecutor);
        }
        return instance;
    }
}
