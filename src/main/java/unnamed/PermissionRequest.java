package unnamed;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import it.selvitia.midi.R;
import it.selvitia.util.appcompat.PermissionRequestDialog;
import it.selvitia.util.appcompat.PermissionRequester$AskStrategy;

import java.util.HashSet;

/**
 * Asks the user for one runtime permission on behalf of an InsetsActivity, where it registers
 * under its request code. A null permission needs no grant: every request then succeeds at once.
 */
public final class PermissionRequest {

    public final InsetsActivity activity;
    public final String permission;
    public final int requestCode;
    public final PermissionListener listener;

    /**
     * The extras of the request in progress, handed back to the listener with the outcome.
     */
    public Bundle extras;

    public PermissionRequest(InsetsActivity activity, String permission, int requestCode, PermissionListener listener) {
        this.activity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
        this.listener = listener;
        activity.permissionRequesters.put(requestCode, this);
    }

    /**
     * @return the permissions of this request not granted yet
     */
    public final HashSet<String> getMissingPermissions() {
        HashSet<String> missing = new HashSet<>();
        if (permission != null && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
            missing.add(permission);
        return missing;
    }

    /**
     * Requests the missing permission. DO_NO_ASK goes straight to the system; ASK_DEFAULT shows
     * the explanation dialog first when the system advises it; FORCE_ASK always shows it.
     */
    public final void request(PermissionRequester$AskStrategy strategy, Bundle args) {
        HashSet<String> missing = getMissingPermissions();
        if (missing.isEmpty()) {
            extras = null;
            listener.onPermissionsResult(missing, args);
            return;
        }

        boolean explain;
        switch (strategy) {
            case FORCE_ASK:
                explain = true;
                break;
            case ASK_DEFAULT:
                explain = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                break;
            default:
                explain = false;
                break;
        }

        if (DebugFlags.enabled)
            Log.d("PermissionRequester", "Requesting " + missing + ", explain " + explain);

        if (explain) {
            Bundle dialogArgs = new Bundle();
            dialogArgs.putInt("permissionrequest.theme", R.style.DialogAlertFragmentTheme);
            dialogArgs.putInt("permissionrequest.icon", R.drawable.baseline_warning_24);
            dialogArgs.putInt("permissionrequest.title", R.string.permission_title);
            dialogArgs.putInt("permissionrequest.message", R.string.permission_request_message);
            dialogArgs.putInt("permissionrequest.requestcode", requestCode);
            dialogArgs.putBundle("PERMISSION_REQUEST_ARGS_KEY", args);
            new PermissionRequestDialog().showDialogWhenReady(activity, "PERMISSION_REQUEST_DIALOG", dialogArgs);
        } else {
            extras = args;
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }
}
