/** Stand-in: Firestore internals: tracks whether the backend is reachable. */
package unnamed;

import android.util.Log;

import com.google.firebase.firestore.core.OnlineState;

/**
 * Tracks whether the backend is reachable. state starts UNKNOWN; timeoutTask is the pending
 * timer that declares OFFLINE if the backend does not answer in time.
 */
public final class OnlineStateTracker {
    public Object state = OnlineState.UNKNOWN;
    public Object timeoutTask;
    public final DataListener listener;

    public OnlineStateTracker(DataListener listener) {
        this.listener = listener;
    }

    public final void logOfflineWarning(String reason) {
        Log.w("OnlineStateTracker", "offline: " + reason);
    }

    /** Stores the new state; the listener hears only changes. */
    public final void setAndBroadcastState(OnlineState newState) {
        if (newState != this.state) {
            this.state = newState;
            this.listener.onChanged(newState);
        }
    }
}
