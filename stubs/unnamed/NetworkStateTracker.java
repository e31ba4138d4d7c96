/** Stand-in: WorkManager internals: tracks the network state (connected, validated, metered, not roaming). */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

/**
 * Tracks the network state (connected, validated, metered, not roaming). While tracking, the
 * connectivity broadcast (MultiEventReceiver kind 6) refreshes it.
 */
public final class NetworkStateTracker extends StateTracker {
    public static final String TAG = Logger3.createTag("NetworkStateTracker");

    public final ConnectivityManager connectivityManager;
    public final MultiEventReceiver receiver = new MultiEventReceiver(6, this);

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

    public NetworkStateTracker(Context context) {
        super(context);
        this.connectivityManager = (ConnectivityManager) this.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public final NetworkState currentState() {
        NetworkInfo info = this.connectivityManager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        boolean validated = false;
        try {
            NetworkCapabilities capabilities = this.connectivityManager.getNetworkCapabilities(this.connectivityManager.getActiveNetwork());
            validated = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        } catch (SecurityException e) {
        }
        boolean metered = this.connectivityManager.isActiveNetworkMetered();
        boolean notRoaming = info != null && !info.isRoaming();
        return new NetworkState(connected, validated, metered, notRoaming);
    }

    @Override
    public final void startTracking() {
        // This stub always listens for the connectivity broadcast, on every SDK level, whereas
        // WorkManager from API 24 on registers a default network callback with ConnectivityManager
        // instead and keeps the broadcast for older releases.
        this.appContext.registerReceiver(this.receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    public final void stopTracking() {
        this.appContext.unregisterReceiver(this.receiver);
    }
}
