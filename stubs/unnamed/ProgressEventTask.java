/** Stand-in: ExoPlayer (media3) internals: tracks the device's network type code (0 unknown, 1 offline, 2 wifi, 3 2G, 4 3G, 5 4G, 6 other cellular, 7 ethernet, 8 other, 9 5G) and tells its listeners when it changes. */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks the device's network type code (0 unknown, 1 offline, 2 wifi, 3 2G, 4 3G, 5 4G, 6 other
 * cellular, 7 ethernet, 8 other, 9 5G) and tells its listeners when it changes.
 */
public final class ProgressEventTask {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final Object lock = new Object();
    public int networkType;

    /** Told the new network type code. */
    public interface NetworkTypeListener {
        void onNetworkTypeChanged(int networkType);
    }

    public final int getNetworkType() {
        synchronized (this.lock) {
            return this.networkType;
        }
    }

    /** Stores the type; listeners hear it only when it differs from the stored one. */
    public static void dispatchState(ProgressEventTask task, int networkType) {
        synchronized (task.lock) {
            if (task.networkType == networkType) {
                return;
            }
            task.networkType = networkType;
        }
        for (Object listener : task.listeners) {
            ((NetworkTypeListener) listener).onNetworkTypeChanged(networkType);
        }
    }

    /** Same as dispatchState, for callers reporting from the telephony callback. */
    public static void notifyState(ProgressEventTask task, int networkType) {
        dispatchState(task, networkType);
    }
}
