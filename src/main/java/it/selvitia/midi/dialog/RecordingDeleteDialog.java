/*
 * Builds a confirmation alert for deleting a recording, with a warning icon, a title and text, a
 * Cancel button passed no handler, and an OK button whose DialogClickHandler receives this
 * fragment.
 */
package it.selvitia.midi.dialog;

import android.app.Dialog;
import android.os.Bundle;

import it.selvitia.midi.R;
import it.selvitia.util.appcompat.XAppCompatDialogFragment;

import unnamed.AlertDialogBuilder;
import unnamed.AlertParams;
import unnamed.DialogClickHandler;

public class RecordingDeleteDialog extends XAppCompatDialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(requireActivity(), R.style.DialogAlertFragmentTheme);
        alertDialogBuilder.setTitle(R.string.recording_delete_title);
        alertDialogBuilder.setMessage(R.string.recording_delete_text);
        ((AlertParams) alertDialogBuilder.params).iconId = R.drawable.baseline_warning_24;
        alertDialogBuilder.setNegativeButton(android.R.string.cancel);
        alertDialogBuilder.setPositiveButton(android.R.string.ok, new DialogClickHandler(8, this));
        return alertDialogBuilder.create();
    }
}
