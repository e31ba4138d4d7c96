/*
 * Builds the permission-explanation alert from the theme, title, message and icon ids stored in
 * the arguments. Its OK button is wired through a DialogClickHandler that holds this fragment,
 * while the inherited onCancel reports a refusal.
 */
package it.selvitia.util.appcompat;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import unnamed.DialogClickHandler;
import unnamed.AlertDialogBuilder;
import unnamed.AlertParams;

public class PermissionRequestDialog extends PermissionRequestBaseDialog {
	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = requireArguments();
		Context activity = requireActivity();

		AlertDialogBuilder builder = new AlertDialogBuilder(activity, args.getInt("permissionrequest.theme"));
        builder.setTitle(args.getInt("permissionrequest.title"));
        builder.setMessage(args.getInt("permissionrequest.message"));

        builder.setPositiveButton(android.R.string.ok, new DialogClickHandler(6, this));

        int icon = args.getInt("permissionrequest.icon");
		((AlertParams) builder.params).iconId = icon;

		return builder.create();
	}
}
