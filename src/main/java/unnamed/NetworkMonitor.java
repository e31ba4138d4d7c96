package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks the network state (connected, validated, metered, not roaming) and tells its listeners
 * when it changes.
 */
public final class NetworkMonitor {
    public static final String TAG = Logger3.createTag("NetworkStateTracker");

    public final ConnectivityManager connectivityManager;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public NetworkState state;

    /** A snapshot of the network. */
    public static final class NetworkState {
        public final boolean connected;
        public final boolean validated;
        public final boolean metered;
        public final boolean notRoaming;

        public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
            this.connected = connected;
            this.validated = validated;
            this.metered = metered;
            this.notRoaming = notRoaming;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof NetworkState)) {
                return false;
            }
            NetworkState other = (NetworkState) obj;
            return connected == other.connected && validated == other.validated && metered == other.metered && notRoaming == other.notRoaming;
        }

        @Override
        public int hashCode() {
            return (connected ? 1 : 0) + (validated ? 16 : 0) + (metered ? 256 : 0) + (notRoaming ? 4096 : 0);
        }
    }

    public NetworkMonitor(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Reads the state now. */
    public final NetworkState currentState() {
        NetworkInfo info = this.connectivityManager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        boolean validated = false;
        try {
            NetworkCapabilities capabilities = this.connectivityManager.getNetworkCapabilities(this.connectivityManager.getActiveNetwork());
            validated = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        } catch (SecurityException e) {
            Logger3.get().log(TAG, "Unable to validate active network");
        }
        boolean metered = this.connectivityManager.isActiveNetworkMetered();
        boolean notRoaming = info != null && !info.isRoaming();
        return new NetworkState(connected, validated, metered, notRoaming);
    }

    /** Stores state; listeners hear it only when it changed. */
    public final void refresh(NetworkState newState) {
        if (newState == null || newState.equals(this.state)) {
            return;
        }
        this.state = newState;
        for (Object listener : this.listeners) {
            ((DataListener) listener).onChanged(newState);
        }
    }
}
