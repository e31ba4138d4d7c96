/** Stand-in: Firebase internals: the settings transform for an unknown settings version: it ignores the JSON and gives the default settings (version 0, cached for an hour). */
package unnamed;

import org.json.JSONObject;

/**
 * The settings transform for an unknown settings version: it ignores the JSON and gives the
 * default settings (version 0, cached for an hour).
 */
public final class KindedHandler implements SettingsTransform {

    public KindedHandler(int kind) {
    }

    @Override
    public CrashSettings buildSettings(TimeProvider timeProvider, JSONObject json) {
        int cacheDuration = 3600;
        return new CrashSettings(0, cacheDuration, timeProvider.getCurrentTimeMillis() + cacheDuration * 1000L);
    }
}
