/** Stand-in: Firebase internals: the settings transform for settings version 3: it reads the version, the cache duration (an hour when absent) and expires_at (now plus the cache duration when absent). */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The settings transform for settings version 3: it reads the version, the cache duration (an
 * hour when absent) and expires_at (now plus the cache duration when absent).
 */
public final class KindedTransform implements SettingsTransform {

    public KindedTransform(int kind) {
    }

    @Override
    public CrashSettings buildSettings(TimeProvider timeProvider, JSONObject json) throws JSONException {
        int version = json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);
        long expiresAt = json.has("expires_at") ? json.getLong("expires_at") : timeProvider.getCurrentTimeMillis() + cacheDuration * 1000L;
        return new CrashSettings(version, cacheDuration, expiresAt);
    }
}
