/*
 * Stores one setting as Java serialization, Base64-encoded without line breaks, under its key in
 * the store's SharedPreferences. loadFromPreferences decodes it into value and falls back to the
 * default when the entry is missing or unreadable. writeToEditor does the reverse into an editor
 * the caller commits. A null value removes the key, so the next load gives the default.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A setting holding a Serializable object (a StorageItem, an enum, an effect setting...), kept as
 * the Base64 text of its serialized form.
 */
public class ObjectPreference extends PreferenceItem {

    public ObjectPreference(PreferenceStore store, String key) {
        this(store, key, null);
    }

    public ObjectPreference(PreferenceStore store, String key, Object defaultValue) {
        super(store, key, defaultValue);
        // value starts at the default, so it can be read before any load.
        this.value = defaultValue;
    }

    @Override
    public void loadFromPreferences() {
        String text = store.preferences.getString(key, null);
        if (text == null) {
            value = defaultValue;
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            value = in.readObject();
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            Log.w(store.tag, "Cannot read setting " + key, e);
            value = defaultValue;
        }
    }

    @Override
    public void writeToEditor(SharedPreferences.Editor editor) {
        Object v = value;
        if (v == null) {
            editor.remove(key);
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                // The cast fails for a value that is not Serializable. The catch below then logs
                // it and leaves this key unchanged in the editor, so the stored text stays as it
                // was.
                out.writeObject((Serializable) v);
            }
            editor.putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (IOException | ClassCastException e) {
            Log.w(store.tag, "Cannot write setting " + key, e);
        }
    }
}
