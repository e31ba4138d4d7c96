/** Stand-in: WorkManager internals: whether device storage is not low (Boolean), from the sticky storage broadcasts. */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Whether device storage is not low (Boolean), from the sticky storage broadcasts.
 */
public final class StorageNotLowTracker extends BroadcastStateTracker {
    public StorageNotLowTracker(Context context) {
        super(context);
    }

    @Override
    public final Object currentState() {
        Intent intent = this.appContext.registerReceiver(null, getIntentFilter());
        if (intent == null || intent.getAction() == null) {
            // No broadcast has been sent yet, which means storage is fine.
            return Boolean.TRUE;
        }
        return Boolean.valueOf(!Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction()));
    }

    @Override
    public final IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        return filter;
    }

    @Override
    public final void onBroadcastReceive(Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_DEVICE_STORAGE_OK.equals(action)) {
            refresh(Boolean.TRUE);
        } else if (Intent.ACTION_DEVICE_STORAGE_LOW.equals(action)) {
            refresh(Boolean.FALSE);
        }
    }
}
