/*
 * Turns the user's answer to a permission-explanation dialog into a call on the activity's
 * matching PermissionRequest, which is looked up by the request code stored in the arguments.
 * Acceptance asks it to request again. A refusal or a cancel reports the still-missing permissions
 * to its listener.
 */
package it.selvitia.util.appcompat;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import java.util.HashSet;

import unnamed.DebugFlags;
import unnamed.InsetsActivity;
import unnamed.PermissionRequest;

public abstract class PermissionRequestBaseDialog extends XAppCompatDialogFragment {
	@Override
	public final void onCancel(DialogInterface dialog) {
		// Dismissing the dialog without pressing a button counts as a refusal.
		handleDialogResult(false);
	}

	public final void handleDialogResult(boolean userAcceptance) {
		Bundle args = requireArguments();
		InsetsActivity activity = (InsetsActivity) requireActivity();
		int requestCode = args.getInt("permissionrequest.requestcode");

		PermissionRequest requester = (PermissionRequest) activity.permissionRequesters.get(requestCode);
		int result = userAcceptance ? 0 : -1;
		// The custom arguments stored with the dialog are passed unchanged to both the request and
		// the denial callback.
		Bundle customArgs = args.getBundle("PERMISSION_REQUEST_ARGS_KEY");

		if (result == 0) {
			if (DebugFlags.enabled) {
				Log.d("PermissionRequester", "Dialog request acknowledged");
			}

			requester.request(PermissionRequester$AskStrategy.DO_NO_ASK, customArgs);
		} else {
			HashSet<String> missingPermissions = requester.getMissingPermissions();

			if (DebugFlags.enabled) {
				Log.d("PermissionRequester", "Dialog request dismissed, missing: " + missingPermissions);
			}

			requester.listener.onPermissionsDenied(missingPermissions, customArgs);
		}
	}
}
