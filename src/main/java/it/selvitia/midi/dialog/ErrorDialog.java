/*
 * Shows an error as an alert with a warning icon, a title taken from a string resource, and a
 * plain text message. showError packs both into the arguments and onCreateDialog reads them back.
 */
package it.selvitia.midi.dialog;

import android.app.Dialog;
import android.os.Bundle;

import it.selvitia.midi.R;
import it.selvitia.util.appcompat.XAppCompatDialogFragment;

import unnamed.AlertDialogBuilder;
import unnamed.AlertParams;
import unnamed.InsetsActivity;

public class ErrorDialog extends XAppCompatDialogFragment {

    public static void showError(InsetsActivity activity, int titleId, String message) {
        Bundle args = new Bundle();
        args.putInt("it.selvitia.midi.title", titleId);
        args.putString("it.selvitia.midi.message", message);
        new ErrorDialog().showDialogWhenReady(activity, "ERROR_DIALOG", args);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialogBuilder builder = new AlertDialogBuilder(this.requireActivity(), R.style.DialogAlertFragmentTheme);
        builder.setTitle(args.getInt("it.selvitia.midi.title"));
        String message = args.getString("it.selvitia.midi.message");
        // The message and icon are written straight into the builder's params. They must be set
        // before create for the dialog to show them.
        AlertParams params = (AlertParams) builder.params;
        params.message = message;
        builder.setPositiveButton(android.R.string.ok, null);
        params.iconId = R.drawable.baseline_warning_24;
        return builder.create();
    }
}
