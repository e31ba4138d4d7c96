/** Stand-in: the ad SDKs' internals: work a broadcast receiver hands to an executor. */
package unnamed;

import android.content.Context;

/**
 * Work a broadcast receiver hands to an executor. Kind 26 is the ads SDK's own receiver work,
 * which its stand-in does not do.
 */
public final class ReceiverTask implements Runnable {
    public ReceiverTask(MultiEventReceiver receiver, int kind, Context context) {
    }

    @Override
    public final void run() {
    }
}
