package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A setting kept as a String. A ListPreference of the settings screen stores its choice this
 * way, and the value is that choice as an Integer. When the default is a List, the value is a
 * list of Longs, kept as their comma-separated text.
 */
public class ListPreference2 extends PreferenceItem {

    public ListPreference2(PreferenceStore store, String key) {
        this(store, key, 0);
    }

    public ListPreference2(PreferenceStore store, String key, Object defaultValue) {
        super(store, key, defaultValue);
        this.value = defaultValue;
    }

    public final boolean isList() {
        return defaultValue instanceof List;
    }

    @Override
    public void loadFromPreferences() {
        SharedPreferences sp = store.preferences;
        String text = sp.getString(key, null);
        if (text == null) {
            value = isList() ? new ArrayList((List) defaultValue) : defaultValue;
        } else if (isList()) {
            ArrayList<Long> list = new ArrayList<>();
            for (String part : TextUtils.split(text, ",")) {
                if (!part.isEmpty()) {
                    list.add(Long.parseLong(part));
                }
            }
            value = list;
        } else {
            value = Integer.valueOf(Integer.parseInt(text.trim()));
        }
    }

    @Override
    public void writeToEditor(SharedPreferences.Editor editor) {
        Object v = value;
        if (v == null) {
            editor.remove(key);
        } else if (v instanceof List) {
            editor.putString(key, TextUtils.join(",", (List) v));
        } else {
            editor.putString(key, v.toString());
        }
    }
}
