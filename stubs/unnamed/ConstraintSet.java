/** Stand-in: WorkManager internals: what a unit of background work waits for: network, charging, idle, battery, storage and content changes. */
package unnamed;

import androidx.work.NetworkType;

/**
 * What a unit of background work waits for: network, charging, idle, battery, storage and content
 * changes. NONE waits for nothing.
 */
public class ConstraintSet {
    public static final ConstraintSet NONE = new ConstraintSet(0);

    public NetworkType networkType = NetworkType.NOT_REQUIRED;
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;
    public boolean requiresBatteryNotLow;
    public boolean requiresStorageNotLow;
    public long contentUpdateDelay = -1L;
    public long contentMaxDelay = -1L;
    public ContentTriggers contentTriggers = new ContentTriggers();

    public ConstraintSet(int kind) {
    }
}
