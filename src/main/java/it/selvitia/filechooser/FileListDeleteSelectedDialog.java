/*
 * The confirmation before the selected files are deleted: cancel only closes it, and OK passes the
 * code 2 and this fragment to a DialogClickHandler.
 */
package it.selvitia.filechooser;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import it.selvitia.midi.R;
import it.selvitia.util.appcompat.XAppCompatDialogFragment;

import unnamed.DialogClickHandler;

/**
 * Asks before the selected files are deleted; the message comes in the arguments.
 */
public class FileListDeleteSelectedDialog extends XAppCompatDialogFragment {
	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		// requireArguments throws when the dialog was shown without arguments, so the caller must
		// always pass the message.
		return new AlertDialog.Builder(requireActivity())
				.setTitle(R.string.file_list_delete_title)
				.setMessage(requireArguments().getString("it.selvitia.filechooser.message"))
				.setNegativeButton(android.R.string.cancel, null)
				.setPositiveButton(android.R.string.ok, new DialogClickHandler(2, this))
				.create();
	}
}
