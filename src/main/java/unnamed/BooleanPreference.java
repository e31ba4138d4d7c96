/*
 * Stores a Boolean setting whose default may be null, and keeps a null value as an absent key.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * A setting holding a Boolean.
 */
public class BooleanPreference extends PreferenceItem {

    public BooleanPreference(PreferenceStore store, String key) {
        this(store, key, Boolean.FALSE);
    }

    public BooleanPreference(PreferenceStore store, String key, Boolean defaultValue) {
        super(store, key, defaultValue);
        this.value = defaultValue;
    }

    @Override
    public void loadFromPreferences() {
        SharedPreferences sp = store.preferences;
        Boolean def = (Boolean) defaultValue;
        // The contains check lets a missing key yield the default itself, even null, instead of a
        // primitive fallback.
        value = sp.contains(key) ? Boolean.valueOf(sp.getBoolean(key, def != null && def)) : def;
    }

    @Override
    public void writeToEditor(SharedPreferences.Editor editor) {
        // Removing the key for null makes the next load return the default again.
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putBoolean(key, (Boolean) value);
        }
    }
}
