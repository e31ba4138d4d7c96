package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.HashSet;

/**
 * Turns a config into the rollouts snapshot its subscribers get.
 */
public class ReferenceSet {

    public RolloutsSnapshot toRolloutsState(JsonConfig config) throws FirebaseRemoteConfigException {
        HashSet rollouts = new HashSet();
        for (int i = 0; i < config.rolloutMetadata.length(); i++) {
            rollouts.add(config.rolloutMetadata.opt(i));
        }
        return new RolloutsSnapshot(rollouts);
    }
}
