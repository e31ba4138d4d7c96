/** Stand-in: Firebase internals: the rollouts assigned to this install at one moment. */
package unnamed;

import java.util.Set;

/**
 * The rollouts assigned to this install at one moment.
 */
public class RolloutsSnapshot {
    public RolloutsSnapshot(Set rollouts) {
    }
}
