/*
 * Abstract receiver base sharing a static id-to-receiver SparseArray and an id counter that starts
 * at 1.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

public abstract class KeyedReceiver extends BroadcastReceiver {

    public static final SparseArray receivers = new SparseArray();
    public static int nextId = 1;

}
