/*
 * Base for a named setting registered in a PreferenceStore, holding a default and a volatile
 * current value. Subclasses load from SharedPreferences and write to an editor. setValue acts only
 * when the new value differs by deep equality; it then marks the store dirty and notifies each
 * store listener in list order.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Objects;

import java.util.ArrayList;

public abstract class PreferenceItem {

    public final PreferenceStore store;

    public final String key;
    public Object defaultValue;
    public volatile Object value;

    public PreferenceItem(PreferenceStore store, String key, Object defaultValue) {
        this.store = store;
        this.key = key;
        this.defaultValue = defaultValue;
        // The item is put into store.items before the check, so a duplicate key throws after it
        // has already replaced the earlier item.
        if (store.items.put(key, this) != null) {
            throw new RuntimeException("Already mapped preference " + key + " in " + store.name);
        }
    }

    public abstract void loadFromPreferences();

    public void onAttach(Context context) {
    }

    public abstract void writeToEditor(SharedPreferences.Editor editor);

    public final void resetToDefault() {
        this.setValue(defaultValue);
    }

    public final void setValue(Object newValue) {
        // Objects.deepEquals compares arrays by content, so setting an equal array triggers no
        // change and no notification.
        if (!Objects.deepEquals(newValue, value)) {
            if (DebugFlags.verbose) Log.i(store.tag, "Changed setting: " + this);
            value = newValue;
            store.dirty = true;
            ArrayList listeners = store.listeners;
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                ((PreferenceListener) listeners.get(i)).onSettingChanged(this);
            }
        }
    }

    @Override
    public String toString() {
        return "SettingsItem{" +
                "tag='" + key + '\'' +
                ", value=" + value +
                '}';
    }
}
