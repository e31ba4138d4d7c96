package unnamed;

import android.content.BroadcastReceiver;

/** A broadcast receiver registered through a ReceiverHost. */
public abstract class BroadcastReceiverImpl extends BroadcastReceiver {
}
