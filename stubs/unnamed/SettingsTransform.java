/** Stand-in: Firebase internals: turns a settings JSON of one settings version into CrashSettings. */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a settings JSON of one settings version into CrashSettings.
 */
public interface SettingsTransform {

    CrashSettings buildSettings(TimeProvider timeProvider, JSONObject json) throws JSONException;
}
