/*
 * Shows an OK/Cancel alert in the fragment's context with ready-made title and message texts. OK
 * passes the given folder to the listener; Cancel only closes the dialog.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import it.selvitia.midi.R;
import it.selvitia.util.file.StorageItem;

/**
 * Asks before a file is overwritten. On confirmation the listener gets the folder back.
 */
public final class OverwriteHelper {
    public final Fragment fragment;
    public final SerializableListener listener;
    public final int titleRes = R.string.playlist_export_overwrite_title;
    public final int messageRes = R.string.playlist_export_overwrite_message;

    public OverwriteHelper(Fragment fragment, SerializableListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    public final void show(String title, String message, StorageItem dir) {
        // requireContext throws if the fragment is not attached, so show must be called only while
        // it is.
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onEvent(dir))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
