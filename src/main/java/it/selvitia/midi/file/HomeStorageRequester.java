package it.selvitia.midi.file;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import it.selvitia.util.appcompat.PermissionRequester$AskStrategy;

import unnamed.ActivityResultListener;
import unnamed.DebugFlags;
import unnamed.HomeStorageManager;
import unnamed.InsetsActivity;
import unnamed.PermissionRequest;
import unnamed.RequestCallback;
import unnamed.RequestClickListener;

/**
 * Makes sure the app can read the user's files before a file is chosen, then hands over to the
 * callback. Where the Home directory is used (Android 11 and higher), a missing Home is asked
 * for first through {@link HomeStorageRequester$RequestDialog}; the picked folder comes back to
 * the activity under the home request code. Elsewhere the storage permission is asked under the
 * permission request code.
 */
public final class HomeStorageRequester implements ActivityResultListener {

    private static final String TAG = "HomeStorageRequester";

    public final InsetsActivity activity;
    public final int homeRequestCode;
    public final RequestCallback callback;
    public final PermissionRequest permissionRequest;

    public HomeStorageRequester(InsetsActivity activity, int permissionRequestCode, int homeRequestCode, RequestCallback callback) {
        this.activity = activity;
        this.homeRequestCode = homeRequestCode;
        this.callback = callback;
        // From API 33 the legacy storage permission is no longer granted, so none is asked.
        this.permissionRequest = new PermissionRequest(activity, Build.VERSION.SDK_INT >= 33 ? null : "android.permission.READ_EXTERNAL_STORAGE", permissionRequestCode, callback);
        activity.activityResultListeners.put(homeRequestCode, this);
    }

    /**
     * Checks the access again and goes on with the request.
     */
    public final void refresh() {
        request();
    }

    /**
     * Asks for the Home directory when it is used and not set, otherwise for the storage
     * permission; the callback runs once access is there.
     */
    public final void request() {
        HomeStorageManager storage = new HomeStorageManager();
        if (storage.homeStorageEnabled && storage.findHomeDocument() == null) {
            if (DebugFlags.enabled)
                Log.d(TAG, "No Home directory: asking for one");
            Bundle arguments = new Bundle();
            arguments.putInt(RequestClickListener.REQUEST_CODE_KEY, homeRequestCode);
            new HomeStorageRequester$RequestDialog().showDialogWhenReady(activity, "HOME_STORAGE_REQUEST_DIALOG", arguments);
            return;
        }
        permissionRequest.request(PermissionRequester$AskStrategy.ASK_DEFAULT, null);
    }

    /**
     * The folder the user picked as Home: it becomes the Home and the request goes on. A cancelled
     * pick or a folder that cannot be read ends the request.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null)
            return;
        if (new HomeStorageManager().requestHomeAccess(data.getData()) != null)
            callback.onRequestGranted(null);
    }
}
