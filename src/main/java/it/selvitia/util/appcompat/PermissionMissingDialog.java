package it.selvitia.util.appcompat;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import unnamed.DialogClickHandler;
import unnamed.InsetsActivity;
import unnamed.fq1;
import unnamed.t5;

public class PermissionMissingDialog extends XAppCompatDialogFragment {
	/**
	 * Every argument key written here is read back by s0, so the names must match on both sides.
	 */
	static public void showMissingPermissionDialog(InsetsActivity activity, int messageId) {
		Bundle args = new Bundle();
		args.putInt("permissionmissing.theme", it.selvitia.midi.R.style.DialogAlertFragmentTheme);
		args.putInt("permissionmissing.icon", it.selvitia.midi.R.drawable.baseline_warning_24);
		args.putInt("permissionmissing.title", it.selvitia.midi.R.string.permission_title);
		args.putInt("permissionmissing.message", messageId);
		args.putInt("permissionmissing.settings", it.selvitia.midi.R.string.permission_settings_button);

		PermissionMissingDialog dialog = new PermissionMissingDialog();
		// The dialog may be shown at once or queued until later, as decided by
		// showDialogWhenReady.
		dialog.showDialogWhenReady(activity, "PERMISSION_MISSING_DIALOG", args);
	}

	@Override
	public final Dialog s0() {
		Bundle args = k0();
		Context activity = j0();

		fq1 builder = new fq1(activity, args.getInt("permissionmissing.theme"));
		builder.D(args.getInt("permissionmissing.title"));
		builder.z(args.getInt("permissionmissing.message"));

		builder.B(android.R.string.ok, null);

		int icon = args.getInt("permissionmissing.icon");
		t5 params = (t5) builder.c;
		params.c = icon;

		int settingsText = args.getInt("permissionmissing.settings");
		// Resource IDs are never 0, and getInt returns 0 for a missing key. The settings button is
		// therefore added only when an ID was supplied.
		if (settingsText != 0) {
			DialogClickHandler clickHandler = new DialogClickHandler(5, this);
			params.j = params.a.getText(settingsText);
			params.k = clickHandler;
		}

		return builder.j();
	}
}
