/*
 * Produces a value on each get call, chosen by kind, with first and second cast to the types that
 * case needs. Kind 0 asks the component's factory to build from a ComponentContainer over the
 * component and runtime, kind 1 builds a KeyedStore for a context and name, and every other kind
 * reads a data-collection default into a new DataCollectionSettings. Nothing is cached here, so
 * each call builds a new object.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class ProviderFactory implements ValueProvider {

    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                ComponentRuntime runtime = (ComponentRuntime) first;
                Component component = (Component) second;
                return component.factory.create(new ComponentContainer(component, runtime));
            }
            case 1: {
                Context applicationContext = (Context) first;
                String name = (String) second;
                return new KeyedStore(applicationContext, name);
            }
            default: {
                AppInstance app = (AppInstance) first;
                final Context applicationContext = (Context) second;
                String c = app.getPersistenceKey();
                EventPublisher publisher = (EventPublisher) app.components.get(EventPublisher.class);
                DataCollectionSettings settings = new DataCollectionSettings();
                int i = Build.VERSION.SDK_INT;
                Context applicationContext2 = applicationContext;
                // From API 24 the preferences are read through a device-protected storage context,
                // which Android makes available before the user first unlocks the device.
                if (i >= 24) {
                    Context createDeviceProtectedContextOrNoBackupDir;
                    if (i >= 24) {
                        createDeviceProtectedContextOrNoBackupDir = CompatUtils.createDeviceProtectedContextCompat(applicationContext);
                    } else {
                        createDeviceProtectedContextOrNoBackupDir = null;
                    }
                    applicationContext2 = createDeviceProtectedContextOrNoBackupDir;
                }
                // The file name is a fixed prefix plus the app's persistence key, so each app
                // instance reads its own file; mode 0 is MODE_PRIVATE.
                SharedPreferences sharedPreferences = applicationContext2.getSharedPreferences("com.google.firebase.common.prefs:".concat(c), 0);
                boolean z = true;
                ApplicationInfo applicationInfo = null;
                // A stored value wins; otherwise the manifest's application meta-data is checked,
                // and if neither has the key the default stays true.
                if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
                    z = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
                } else {
                    // A missing package is caught and ignored, leaving the default of true.
                    try {
                        PackageManager packageManager = applicationContext2.getPackageManager();
                        if (!(packageManager == null)) {
                            // Flag 128 is PackageManager.GET_META_DATA, without which metaData is
                            // not filled in.
                            applicationInfo = packageManager.getApplicationInfo(applicationContext2.getPackageName(), 128);
                        }
                        if (!(applicationInfo == null) && !(applicationInfo.metaData == null) && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                            z = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                }
                settings.enabled = z;
                return settings;
            }
        }
    }

    public ProviderFactory(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
