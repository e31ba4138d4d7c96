package unnamed;

/**
 * Told of each new state of the remote config rollouts.
 */
public interface RolloutsSubscriber {

    void onRolloutsStateChanged(RolloutsSnapshot snapshot);
}
