/*
 * Holds a time in milliseconds as a long preference: an absent key loads the default, and a null
 * value removes the key.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * A setting holding a Long, a time in milliseconds; 0 until set.
 */
public class DatePreference extends PreferenceItem {

    public DatePreference(PreferenceStore store, String key) {
        super(store, key, 0L);
        this.value = 0L;
    }

    @Override
    public void loadFromPreferences() {
        SharedPreferences sp = store.preferences;
        // Checks contains first, so a missing key yields defaultValue rather than getLong's
        // fallback.
        value = sp.contains(key) ? Long.valueOf(sp.getLong(key, 0L)) : defaultValue;
    }

    @Override
    public void writeToEditor(SharedPreferences.Editor editor) {
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putLong(key, ((Number) value).longValue());
        }
    }
}
