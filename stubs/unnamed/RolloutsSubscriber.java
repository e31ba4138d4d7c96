/** Stand-in: Firebase internals: told of each new state of the remote config rollouts. */
package unnamed;

/**
 * Told of each new state of the remote config rollouts.
 */
public interface RolloutsSubscriber {

    void onRolloutsStateChanged(RolloutsSnapshot snapshot);
}
