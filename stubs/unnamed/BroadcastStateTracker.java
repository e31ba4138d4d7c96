/** Stand-in: WorkManager internals: a StateTracker fed by system broadcasts: while tracking, each matching broadcast updates the state. */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * A StateTracker fed by system broadcasts: while tracking, each matching broadcast updates the
 * state.
 */
public abstract class BroadcastStateTracker extends StateTracker {
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                onBroadcastReceive(intent);
            }
        }
    };

    public BroadcastStateTracker(Context context) {
        super(context);
    }

    public abstract IntentFilter getIntentFilter();

    public abstract void onBroadcastReceive(Intent intent);

    @Override
    public final void startTracking() {
        this.appContext.registerReceiver(this.receiver, getIntentFilter());
    }

    @Override
    public final void stopTracking() {
        this.appContext.unregisterReceiver(this.receiver);
    }
}
