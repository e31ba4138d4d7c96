/*
 * Keeps an integer setting: loadFromPreferences reads value from the store's SharedPreferences,
 * and writeToEditor writes it back into an editor, removing the key when value is null.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * A setting holding an Integer.
 */
public class IntegerPreference extends PreferenceItem {

    public IntegerPreference(PreferenceStore store, String key) {
        this(store, key, 0);
    }

    public IntegerPreference(PreferenceStore store, String key, Integer defaultValue) {
        super(store, key, defaultValue);
        this.value = defaultValue;
    }

    @Override
    public void loadFromPreferences() {
        SharedPreferences sp = store.preferences;
        Integer def = (Integer) defaultValue;
        // A missing key yields the default itself, even null, not the getInt fallback.
        value = sp.contains(key) ? Integer.valueOf(sp.getInt(key, def != null ? def : 0)) : def;
    }

    @Override
    public void writeToEditor(SharedPreferences.Editor editor) {
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putInt(key, ((Number) value).intValue());
        }
    }
}
