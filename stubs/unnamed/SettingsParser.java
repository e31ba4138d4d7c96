/** Stand-in: Firebase internals: builds the settings a JSON document describes. */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the settings a JSON document describes.
 */
public interface SettingsParser {

    WindowedPolicy createFromJson(MultiFactory factory, JSONObject json) throws JSONException;
}
