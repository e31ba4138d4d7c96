/*
 * Shows an alert telling the user that a permission is missing. The static entry point packs the
 * theme, icon, title, message and settings-label resource ids into the arguments. It then passes
 * them to showDialogWhenReady, which shows the dialog at once or queues it while the activity's
 * state is saved. onCreateDialog later reads the same keys back to build the alert.
 */
package it.selvitia.util.appcompat;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import unnamed.DialogClickHandler;
import unnamed.InsetsActivity;
import unnamed.AlertDialogBuilder;
import unnamed.AlertParams;

public class PermissionMissingDialog extends XAppCompatDialogFragment {
	static public void showMissingPermissionDialog(InsetsActivity activity, int messageId) {
		Bundle args = new Bundle();
		args.putInt("permissionmissing.theme", it.selvitia.midi.R.style.DialogAlertFragmentTheme);
		args.putInt("permissionmissing.icon", it.selvitia.midi.R.drawable.baseline_warning_24);
		args.putInt("permissionmissing.title", it.selvitia.midi.R.string.permission_title);
		args.putInt("permissionmissing.message", messageId);
		// A zero id here would leave the settings button out of the dialog built in
		// onCreateDialog.
		args.putInt("permissionmissing.settings", it.selvitia.midi.R.string.permission_settings_button);

		PermissionMissingDialog dialog = new PermissionMissingDialog();
		dialog.showDialogWhenReady(activity, "PERMISSION_MISSING_DIALOG", args);
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = requireArguments();
		Context activity = requireActivity();

		AlertDialogBuilder builder = new AlertDialogBuilder(activity, args.getInt("permissionmissing.theme"));
		builder.setTitle(args.getInt("permissionmissing.title"));
		builder.setMessage(args.getInt("permissionmissing.message"));

		builder.setPositiveButton(android.R.string.ok, null);

		int icon = args.getInt("permissionmissing.icon");
		AlertParams params = (AlertParams) builder.params;
		params.iconId = icon;

		int settingsText = args.getInt("permissionmissing.settings");
		// Bundle.getInt yields 0 for a missing key, so the negative button is added only when a
		// non-zero label id was passed.
		if (settingsText != 0) {
			DialogClickHandler clickHandler = new DialogClickHandler(5, this);
			params.negativeButtonText = params.context.getText(settingsText);
			params.negativeButtonListener = clickHandler;
		}

		return builder.create();
	}
}
