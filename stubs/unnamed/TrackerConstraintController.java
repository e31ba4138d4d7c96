/** Stand-in: WorkManager internals: the constraint of one tracker, by mode: 0 charging, 1 battery not low, 4 storage not low, 2 network connected (and validated from API 26), 3 network metered. */
package unnamed;

import android.os.Build;

/**
 * The constraint of one tracker, by mode: 0 charging, 1 battery not low, 4 storage not low,
 * 2 network connected (and validated from API 26), 3 network metered.
 */
public final class TrackerConstraintController extends ConstraintController {
    public final int mode;

    public TrackerConstraintController(StateTracker tracker, int mode) {
        super(tracker);
        this.mode = mode;
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        switch (this.mode) {
            case 0:
                return workSpec.requiresCharging;
            case 1:
                return workSpec.requiresBatteryNotLow;
            case 4:
                return workSpec.requiresStorageNotLow;
            case 2:
                return workSpec.requiredNetworkType == 1;
            default:
                return workSpec.requiredNetworkType == 4;
        }
    }

    @Override
    public final boolean matches(Object state) {
        switch (this.mode) {
            case 0:
            case 1:
            case 4:
                return !((Boolean) state).booleanValue();
            case 2: {
                NetworkStateTracker.NetworkState network = (NetworkStateTracker.NetworkState) state;
                return Build.VERSION.SDK_INT >= 26 ? !network.connected || !network.validated : !network.connected;
            }
            default: {
                NetworkStateTracker.NetworkState network = (NetworkStateTracker.NetworkState) state;
                return !network.connected || !network.metered;
            }
        }
    }
}
