package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A named group of settings kept in one SharedPreferences file. Each {@link PreferenceItem}
 * registers itself here under its key when it is built; {@link #load(Context)} reads every item
 * back and {@link #save(boolean)} writes the changed values, so a restart reads them again.
 */
public abstract class PreferenceStore {

    /**
     * The key under which the store keeps the version its values were last upgraded to.
     */
    public static final String VERSION_KEY = "_store_version";

    /**
     * The version written after {@link #onUpgrade(int)} succeeds. 0 means "never loaded".
     */
    public static final int CURRENT_VERSION = 1;

    /**
     * The SharedPreferences file name, or null for the app's default preferences file.
     */
    public final String name;

    public final String tag;

    /**
     * The items by key, in the order they were built.
     */
    public final LinkedHashMap<String, PreferenceItem> items = new LinkedHashMap<>();

    /**
     * The {@link PreferenceListener}s told of every change.
     */
    public final ArrayList listeners = new ArrayList();

    /**
     * Set when an item changes, cleared when the store is saved.
     */
    public volatile boolean dirty;

    /**
     * The file the items read from, set by {@link #load(Context)}.
     */
    public SharedPreferences preferences;

    public PreferenceStore(String name) {
        this.name = name;
        this.tag = getClass().getSimpleName();
    }

    /**
     * The SharedPreferences that hold this store.
     */
    public SharedPreferences getPreferences(Context context) {
        if (name == null) {
            return PreferenceManager.getDefaultSharedPreferences(context);
        }
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean isPreferenceHidden(int preferenceId) {
        return false;
    }

    /**
     * Called by {@link #load(Context)} with the version stored before (0 on the first run).
     * Returns whether the stored values are now current.
     */
    public boolean onUpgrade(int versionCode) {
        return true;
    }

    /**
     * Reads every item from the store's file.
     */
    public synchronized void load(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences sp = getPreferences(appContext);
        this.preferences = sp;
        for (PreferenceItem item : items.values()) {
            item.onAttach(appContext);
            try {
                item.loadFromPreferences();
            } catch (RuntimeException e) {
                // A value of another type than the item keeps gives the default.
                Log.w(tag, "Cannot read setting " + item.key + " of " + name, e);
                item.value = item.defaultValue;
            }
        }
        dirty = false;
        int version = sp.getInt(VERSION_KEY, 0);
        if (version != CURRENT_VERSION && onUpgrade(version)) {
            sp.edit().putInt(VERSION_KEY, CURRENT_VERSION).apply();
            save(false);
        }
        if (DebugFlags.enabled) {
            Log.d(tag, "Loaded " + items.size() + " settings of " + name);
        }
    }

    /**
     * Writes the changed values. With sync the write completes before returning, otherwise it is
     * applied in the background.
     */
    public synchronized void save(boolean sync) {
        if (!dirty || preferences == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        for (PreferenceItem item : items.values()) {
            item.writeToEditor(editor);
        }
        dirty = false;
        if (sync) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
