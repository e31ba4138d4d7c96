/** Stand-in: ExoPlayer (media3) internals: telephony callback of the network type watcher (kind 0, target a ProgressEventTask): the display info tells a 5G non-standalone network (type 10) from plain 4G (type 5). */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/**
 * Telephony callback of the network type watcher (kind 0, target a ProgressEventTask): the display
 * info tells a 5G non-standalone network (type 10) from plain 4G (type 5).
 */
public final class TelephonyCallbackAdapter extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final Object target;

    public TelephonyCallbackAdapter(int kind, Object target) {
        this.target = target;
    }

    @Override
    public final void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int override = displayInfo.getOverrideNetworkType();
        boolean is5gNsa = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        ProgressEventTask.notifyState((ProgressEventTask) target, is5gNsa ? 10 : 5);
    }
}
