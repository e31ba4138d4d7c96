/** Stand-in: Firebase internals: a config read back from its file: the JSON object of its keys and values. */
package unnamed;

import org.json.JSONObject;

/**
 * A config read back from its file: the JSON object of its keys and values.
 */
public final class JsonConfig {
    /** The A/B testing experiments the config came with. */
    public org.json.JSONArray abtExperiments = new org.json.JSONArray();
    /** The rollouts the config came with. */
    public org.json.JSONArray rolloutMetadata = new org.json.JSONArray();

    public JsonConfig(JSONObject configJson) {
    }
}
