/** Stand-in: Firebase internals: remote config client: the activated config cache, the A/B testing helper and the rollouts publisher. */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Remote config client: the activated config cache, the A/B testing helper and the rollouts
 * publisher.
 */
public class RemoteConfigClient {
    public ConfigCache activatedCache;
    public AbtHelper abtHelper;
    public RolloutsHandler rolloutsHandler;

    /** The experiments of the array, each as a JSON object. */
    public static List toExperimentList(JSONArray experiments) throws JSONException {
        ArrayList list = new ArrayList();
        for (int i = 0; i < experiments.length(); i++) {
            list.add(experiments.getJSONObject(i));
        }
        return list;
    }
}
