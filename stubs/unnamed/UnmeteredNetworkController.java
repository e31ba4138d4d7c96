/** Stand-in: WorkManager internals: work that needs an unmetered network waits while the network is missing or metered. */
package unnamed;

/**
 * Work that needs an unmetered network waits while the network is missing or metered.
 */
public final class UnmeteredNetworkController extends ConstraintController {
    public UnmeteredNetworkController(NetworkStateTracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiredNetworkType == 2;
    }

    @Override
    public final boolean matches(Object state) {
        NetworkStateTracker.NetworkState network = (NetworkStateTracker.NetworkState) state;
        return !network.connected || network.metered;
    }
}
