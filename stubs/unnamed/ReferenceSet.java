/** Stand-in: Firebase internals: turns a config into the rollouts snapshot its subscribers get. */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.HashSet;

/**
 * Turns a config into the rollouts snapshot its subscribers get.
 */
public class ReferenceSet {
    /** The request processor this set belongs to (TaskRunner kinds 19 and 20). */
    public Object processor;

    public RolloutsSnapshot toRolloutsState(JsonConfig config) throws FirebaseRemoteConfigException {
        HashSet rollouts = new HashSet();
        for (int i = 0; i < config.rolloutMetadata.length(); i++) {
            rollouts.add(config.rolloutMetadata.opt(i));
        }
        return new RolloutsSnapshot(rollouts);
    }
}
