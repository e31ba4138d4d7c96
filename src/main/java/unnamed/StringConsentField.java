/*
 * Keeps a String setting in SharedPreferences: loading falls back to the default when the key is
 * absent, and writing removes the key for a null value, so a later load gives the default rather
 * than null.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * A setting holding a String; null when not set.
 */
public class StringConsentField extends PreferenceItem {

    public StringConsentField(PreferenceStore store, String key) {
        this(store, key, null);
    }

    public StringConsentField(PreferenceStore store, String key, String defaultValue) {
        super(store, key, defaultValue);
        this.value = defaultValue;
    }

    @Override
    public void loadFromPreferences() {
        SharedPreferences sp = store.preferences;
        value = sp.contains(key) ? sp.getString(key, (String) defaultValue) : defaultValue;
    }

    @Override
    public void writeToEditor(SharedPreferences.Editor editor) {
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, (String) value);
        }
    }
}
