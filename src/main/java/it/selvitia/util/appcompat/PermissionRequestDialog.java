package it.selvitia.util.appcompat;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import unnamed.DialogClickHandler;
import unnamed.fq1;
import unnamed.t5;

public class PermissionRequestDialog extends PermissionRequestBaseDialog {
	@Override
	public final Dialog s0() {
		Bundle args = k0();
		Context activity = j0();

		fq1 builder = new fq1(activity, args.getInt("permissionrequest.theme"));
        builder.D(args.getInt("permissionrequest.title"));
        builder.z(args.getInt("permissionrequest.message"));

        // Only OK has a handler. Dismissing by back or by an outside touch reaches onCancel, which
        // reports a refusal.
        builder.B(android.R.string.ok, new DialogClickHandler(6, this));

        int icon = args.getInt("permissionrequest.icon");
		((t5) builder.c).c = icon;

		return builder.j();
	}
}
