/** Stand-in: internals of the merged library code: a broadcast receiver registered through a ReceiverHost. */
package unnamed;

import android.content.BroadcastReceiver;

/** A broadcast receiver registered through a ReceiverHost. */
public abstract class BroadcastReceiverImpl extends BroadcastReceiver {
}
