/** Stand-in: WorkManager internals: whether the device is charging (Boolean). */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Whether the device is charging (Boolean).
 */
public final class ChargingTracker extends BroadcastStateTracker {
    public ChargingTracker(Context context) {
        super(context);
    }

    @Override
    public final Object currentState() {
        Intent status = this.appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (status == null) {
            return Boolean.FALSE;
        }
        int state = status.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return Boolean.valueOf(state == BatteryManager.BATTERY_STATUS_CHARGING || state == BatteryManager.BATTERY_STATUS_FULL);
    }

    /**
     * This stub always listens for ACTION_CHARGING and ACTION_DISCHARGING, unlike WorkManager,
     * which on older Android listens for power connected and disconnected instead.
     */
    @Override
    public final IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BatteryManager.ACTION_CHARGING);
        filter.addAction(BatteryManager.ACTION_DISCHARGING);
        return filter;
    }

    @Override
    public final void onBroadcastReceive(Intent intent) {
        String action = intent.getAction();
        if (BatteryManager.ACTION_CHARGING.equals(action)) {
            refresh(Boolean.TRUE);
        } else if (BatteryManager.ACTION_DISCHARGING.equals(action)) {
            refresh(Boolean.FALSE);
        }
    }
}
