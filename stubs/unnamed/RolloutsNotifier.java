/** Stand-in: Firebase internals: hands one rollouts snapshot to one subscriber. */
package unnamed;

/**
 * Hands one rollouts snapshot to one subscriber.
 */
public class RolloutsNotifier implements Runnable {
    public final RolloutsSubscriber subscriber;
    public final RolloutsSnapshot snapshot;

    public RolloutsNotifier(RolloutsSubscriber subscriber, RolloutsSnapshot snapshot, int kind) {
        this.subscriber = subscriber;
        this.snapshot = snapshot;
    }

    @Override
    public void run() {
        subscriber.onRolloutsStateChanged(snapshot);
    }
}
