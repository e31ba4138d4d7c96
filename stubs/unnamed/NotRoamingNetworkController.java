/** Stand-in: WorkManager internals: work that needs a network that is not roaming waits while the network is missing or roaming. */
package unnamed;

/**
 * Work that needs a network that is not roaming waits while the network is missing or roaming.
 */
public final class NotRoamingNetworkController extends ConstraintController {
    public NotRoamingNetworkController(NetworkStateTracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiredNetworkType == 3;
    }

    @Override
    public final boolean matches(Object state) {
        NetworkStateTracker.NetworkState network = (NetworkStateTracker.NetworkState) state;
        return !network.connected || !network.notRoaming;
    }
}
