package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * A setting holding an object of a given class or generic type, kept as its JSON text. Without a class the value
 * is a Uri, kept as its text.
 */
public class ClassPreference extends PreferenceItem {

    public static final Gson GSON = new Gson();

    /**
     * The class (or generic type) of the value, or null for a Uri.
     */
    public final Type valueClass;

    public ClassPreference(PreferenceStore store, String key) {
        this(store, null, key, null);
    }

    public ClassPreference(PreferenceStore store, Type valueClass, String key, Object defaultValue) {
        super(store, key, defaultValue);
        this.valueClass = valueClass;
        this.value = defaultValue;
        // An item added to a store that is already loaded reads its stored value at once.
        if (store.preferences != null) {
            try {
                loadFromPreferences();
            } catch (RuntimeException e) {
                this.value = defaultValue;
            }
        }
    }

    @Override
    public void loadFromPreferences() {
        String text = store.preferences.getString(key, null);
        if (text == null) {
            value = defaultValue;
        } else if (valueClass == null) {
            value = Uri.parse(text);
        } else {
            Object read = GSON.fromJson(text, valueClass);
            value = read != null ? read : defaultValue;
        }
    }

    @Override
    public void writeToEditor(SharedPreferences.Editor editor) {
        Object v = value;
        if (v == null) {
            editor.remove(key);
        } else if (valueClass == null) {
            editor.putString(key, v.toString());
        } else {
            editor.putString(key, GSON.toJson(v, valueClass));
        }
    }
}
