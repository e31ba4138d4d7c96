/*
 * Help alert whose title and message string resources come from the arguments, with a help icon.
 * Its OK button has no listener, so it only dismisses the dialog.
 */
package it.selvitia.midi.dialog;

import android.app.Dialog;
import android.os.Bundle;

import it.selvitia.midi.R;
import it.selvitia.util.appcompat.XAppCompatDialogFragment;

import unnamed.AlertDialogBuilder;
import unnamed.AlertParams;

/**
 * Helper dialog for help dialogs
 */
public class HelpDialog extends XAppCompatDialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle b = requireArguments();
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity(), R.style.DialogAlertFragmentTheme);
        // getInt returns 0 when a key is absent, so callers must put both resource ids in the
        // arguments.
        builder.setTitle(b.getInt("it.selvitia.midi.title"));
        builder.setMessage(b.getInt("it.selvitia.midi.message"));
        builder.setPositiveButton(android.R.string.ok, null); // Just dismiss the dialog
        ((AlertParams) builder.params).iconId = R.drawable.baseline_help_24;
        return builder.create();
    }
}
