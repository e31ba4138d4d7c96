/** Stand-in: Firestore internals: remote store of the merged document-store code: whether the network is enabled and the tracker of the backend's reachability. */
package unnamed;

import com.google.firebase.firestore.core.OnlineState;

/**
 * Remote store of the merged document-store code: whether the network is enabled and the tracker
 * of the backend's reachability.
 */
public final class RemoteStore {
    public final OnlineStateTracker onlineStateTracker;
    public boolean networkEnabled;

    public RemoteStore(OnlineStateTracker onlineStateTracker) {
        this.onlineStateTracker = onlineStateTracker;
    }

    /** Disables the network, forgets the known reachability, and enables the network again. */
    public void restartNetwork() {
        networkEnabled = false;
        onlineStateTracker.setAndBroadcastState(OnlineState.UNKNOWN);
        networkEnabled = true;
    }
}
