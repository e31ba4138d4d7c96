/*
 * Reads the file name from its arguments and, on OK, looks it up among the children of the current
 * folder of the hosting FileListActivity's view model and deletes it, with a toast if that fails.
 * Both buttons then reload the folder through the same view model.
 */
package it.selvitia.filechooser;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import it.selvitia.midi.R;
import it.selvitia.util.appcompat.XAppCompatDialogFragment;
import it.selvitia.util.file.StorageItem;

/**
 * Asks before the swiped file is deleted. Either way the folder is listed again, so a kept file
 * comes back into the list.
 */
public class FileListDeletePositionDialog extends XAppCompatDialogFragment {
	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		String name = requireArguments().getString("it.selvitia.filechooser.name");
		// Not cancelable, so only a button closes it, and both reload; a back press cannot skip
		// the reload that brings the swiped row back.
		setCancelable(false);
		return new AlertDialog.Builder(requireActivity())
				.setTitle(R.string.file_list_delete_title)
				.setMessage(getString(R.string.file_list_delete_request_1, name))
				.setNegativeButton(android.R.string.cancel, (dialog, which) -> reload())
				.setPositiveButton(android.R.string.ok, (dialog, which) -> {
					MediaFileInfoLoader viewModel = ((FileListActivity) requireActivity()).viewModel;
					StorageItem folder = viewModel.currentItem;
					// With no current folder or no child of that name, file stays null and counts
					// as a failed delete.
					StorageItem file = folder != null ? folder.findChild(name) : null;
					if (file == null || !file.delete())
						Toast.makeText(requireContext(), R.string.file_list_delete_error_1, Toast.LENGTH_SHORT).show();
					reload();
				})
				.create();
	}

	private void reload() {
		((FileListActivity) requireActivity()).viewModel.reload();
	}
}
