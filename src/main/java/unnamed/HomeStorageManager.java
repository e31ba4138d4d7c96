package unnamed;

import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.util.Log;

import it.selvitia.midi.MidiApplication;
import it.selvitia.util.file.StorageItem;
import it.selvitia.util.file.StorageItemDocument;

import java.util.List;

/**
 * Manages the optional Home directory chosen by the user through the Storage Access Framework.
 * It is only enabled when both the device and the target SDK are Android 11 or higher.
 */
public class HomeStorageManager {

    private static final String TAG = "HomeStorage";
    public final MidiApplication app;
    public final InstrumentScreenState storageState;
    public final AppPreferences prefs;
    public final boolean homeStorageEnabled;

    public HomeStorageManager() {
        app = (MidiApplication) BaseApplication.getInstance();
        prefs = app.appPreferences;
        storageState = app.settings;
        int appTargetApi = app.getApplicationInfo().targetSdkVersion;
        int deviceApi = Build.VERSION.SDK_INT;
        // Both conditions are required, so Home storage stays off on devices older than Android 11
        // and for builds targeting an older SDK.
        homeStorageEnabled = deviceApi >= Build.VERSION_CODES.R && appTargetApi >= Build.VERSION_CODES.R;
        if (DebugFlags.enabled) {
            Log.d(TAG, "Targeting version " + appTargetApi + " and running on " + deviceApi);
            Log.d(TAG, "Home storage enabled: " + homeStorageEnabled);
        }
    }

    /**
     * @return The Home directory or null if home storage is disabled, no Home has been set,
     * or the Home is no longer a readable directory with a persisted read permission
     */
    public final StorageItemDocument findHomeDocument() {
        if (!homeStorageEnabled)
            return null;
        StorageItemDocument doc;
        String homeUri = (String) prefs.homeUri.value;
        if (homeUri == null || homeUri.isEmpty())
            // no home uri set
            return null;
        Uri uri = Uri.parse(homeUri);
        // Only persisted permissions count, since a Home must survive app restarts.
        List<UriPermission> list = app.getContentResolver().getPersistedUriPermissions();
        if (DebugFlags.enabled)
            for (int i = 0; i < list.size(); i++)
                Log.v("y90", "Persisted permission [" + i + "]: " + list.get(i));
        // look for a persisted read permission on the home uri
        for (UriPermission uriPermission : list)
            if (uri.equals(uriPermission.getUri()) && uriPermission.isReadPermission()) {
                try {
                    // get the root of home uri
                    Uri uriTree = DocumentsContract.buildDocumentUriUsingTree(uri,
                            DocumentsContract.getTreeDocumentId(uri));
                    // fromDocumentUri may throw, and a document that is not a directory is treated
                    // the same way as one that cannot be read.
                    doc = StorageItemDocument.fromDocumentUri(uriTree, null);
                    if (doc.isDirectory())
                        StorageVolumeHandler.getInstance().refresh();
                    else
                        doc = null;
                } catch (Exception e) {
                    doc = null;
                    if (DebugFlags.enabled)
                        Log.i(TAG, "Got exception while retrieving home directory", e);
                }
                if (doc != null)
                    return doc;
                if (DebugFlags.enabled)
                    Log.d(TAG, "No longer present, revoking read permission to: " + uri);
                // the home is no longer accessible, so its read permission is released
                UriPermissions.revokePermission(app, uri, true);
                // Only the first matching permission is examined.
                break;
            }
        // This is reached when no read permission matches or the Home is invalid. Clearing it
        // makes later calls return early at the empty-uri check.
        if (DebugFlags.enabled) Log.i(TAG, "Clearing previous home as it is not longer valid: " + uri);
        updateHomeUri(null);
        return null;
    }

    /**
     * Replaces the Home with uri and returns its directory. It returns null when the feature is
     * disabled, uri is null, or uri is not an accessible directory, and in those cases the Home
     * ends up cleared.
     */
    public final StorageItemDocument requestHomeAccess(Uri uri) {
        if (!homeStorageEnabled) return null;
        String homeUri = (String) prefs.homeUri.value;
        // The old Home's permission is released before the new uri is validated, so a failed
        // request still loses the previous Home.
        if (homeUri != null) {
            // revoke the read permission on the previous home
            UriPermissions.revokePermission(app, Uri.parse(homeUri), true);
            prefs.homeUri.setValue(null);
        }
        StorageItemDocument doc = null;
        if (uri != null) {
            try {
                // get the root of home uri
                Uri uriTree = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
                doc = StorageItemDocument.fromDocumentUri(uriTree, null);
            } catch (Exception e) {
                // no accessible document
            }
            if (doc == null || !doc.isDirectory()) {
                // not a directory? invalidate uri
                uri = null;
                doc = null;
            } else {
                // it's a new valid directory, ask read permission to uri
                if (DebugFlags.enabled) Log.d(TAG, "Requesting read permission to: " + uri);
                // Permission is taken only after the tree is confirmed to be a directory.
                UriPermissions.grantPermission(app, uri, true);
            }
        }
        // update home uri
        updateHomeUri(uri);
        return doc;
    }

    /**
     * Stores the new home uri and resets the settings that depend on it
     * @param uri the uri of the new set home, null if erasing
     */
    public final void updateHomeUri(Uri uri) {
        // The last folder, last file and start folder may refer to the previous Home, so they are
        // reset together.
        prefs.homeUri.setValue(uri != null ? uri.toString() : null);
        storageState.lastSoundfontStorageItem.resetToDefault();
        storageState.lastLocalStorageItem.resetToDefault();
        storageState.lyricsTtfStorageItem.resetToDefault();
        prefs.save(false);
        storageState.save(false);
        // Refresh only when a Home is set; clearing it needs none.
        if (uri != null)
            StorageVolumeHandler.getInstance().refresh();
    }

    /**
     * @return the Home directory that stored documents are resolved under, or null when there is none
     */
    public final StorageItem getRootItem() {
        return findHomeDocument();
    }

    /**
     * @return the storage roots of the device
     */
    public final List<FileSpec> getRoots() {
        return StorageVolumeHandler.getInstance().volumes.getValue();
    }
}
