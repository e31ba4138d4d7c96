/*
 * Holds the conditions a background job needs before it runs: network type, the battery, charging,
 * idle and storage flags, and content URI triggers with their two delays. The no-argument
 * constructor gives the unconstrained defaults: NOT_REQUIRED network, -1 for both delays and an
 * empty trigger set. NONE is a shared instance built to those same values. equals compares every
 * field and hashCode combines them, so instances can be compared as values.
 */
package unnamed;

import android.os.Build;

import androidx.work.NetworkType;

public final class WorkConstraints {

    public NetworkType requiredNetworkType;
    public boolean batteryNotLow;
    public boolean charging;
    public boolean deviceIdle;
    public boolean storageNotLow;
    public long contentTriggerUpdateDelayMillis;
    public long contentTriggerMaxDelayMillis;
    public SetValue contentUriTriggers;

    public static final WorkConstraints NONE;

    public WorkConstraints() {
        this.requiredNetworkType = NetworkType.NOT_REQUIRED;
        this.contentTriggerUpdateDelayMillis = -1L;
        this.contentTriggerMaxDelayMillis = -1L;
        this.contentUriTriggers = new SetValue();
    }

    static {
        SetValue triggers = new SetValue();
        // The int constructor leaves requiredNetworkType and contentUriTriggers null. That is why
        // every field is assigned explicitly below before NONE is set.
        WorkConstraints constraints = new WorkConstraints(0);
        constraints.requiredNetworkType = NetworkType.NOT_REQUIRED;
        constraints.contentTriggerUpdateDelayMillis = -1L;
        constraints.contentTriggerMaxDelayMillis = -1L;
        constraints.contentUriTriggers = new SetValue();
        constraints.batteryNotLow = false;
        constraints.charging = false;
        constraints.requiredNetworkType = NetworkType.NOT_REQUIRED;
        constraints.deviceIdle = false;
        constraints.storageNotLow = false;

        // On API 24 and above, the trigger set is replaced by another empty SetValue and the
        // delays are reset to -1, so either branch yields the same values.
        if (Build.VERSION.SDK_INT >= 24) {
            constraints.contentUriTriggers = triggers;
            constraints.contentTriggerUpdateDelayMillis = -1L;
            constraints.contentTriggerMaxDelayMillis = -1L;
        }

        NONE = constraints;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if ((obj == null) || (this.getClass() != obj.getClass())) {
            return false;
        } else {
            WorkConstraints other = (WorkConstraints) obj;
            if (batteryNotLow != other.batteryNotLow) return false;
            if (charging != other.charging) return false;
            if (deviceIdle != other.deviceIdle) return false;
            if (storageNotLow != other.storageNotLow) return false;
            if (contentTriggerUpdateDelayMillis != other.contentTriggerUpdateDelayMillis)
                return false;
            if (contentTriggerMaxDelayMillis != other.contentTriggerMaxDelayMillis)
                return false;
            if (requiredNetworkType != other.requiredNetworkType) return false;
            // Trigger sets are compared through SetValue.equals, after all the primitive fields
            // and the network type.
            return contentUriTriggers.equals(other.contentUriTriggers);
        }
    }

    @Override
    public final int hashCode() {
        int i = requiredNetworkType.hashCode() * 0x1f + (batteryNotLow ? 1 : 0);
        int flagsHash = (((i * 0x1f + (charging ? 1 : 0)) * 0x1f) + (deviceIdle ? 1 : 0)) * 0x1f + (storageNotLow ? 1 : 0);

        long delay = contentTriggerUpdateDelayMillis;
        // Folds the long into an int by XORing its two halves. The default -1 gives 0xFFFFFFFF ^
        // 0xFFFFFFFF = 0.
        int delayHash = (int) (delay ^ (delay >>> 0x20));

        int partial = flagsHash * 0x1f + delayHash;

        delay = contentTriggerMaxDelayMillis;
        delayHash = (int) (delay ^ (delay >>> 0x20));

        // The hash of the trigger entries is added last, outside the chain of multiplications by
        // 31.
        return contentUriTriggers.entries.hashCode() + (partial * 0x1f + delayHash) * 0x1f;
    }

    // Leaves every field at its default value
    public WorkConstraints(int unused) {}
}
