package it.selvitia.midi.playlist;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import it.selvitia.midi.R;
import it.selvitia.midi.dialog.GenericTextInputDialog$GenericDialogFragment;
import it.selvitia.midi.dialog.GenericTextInputDialog$Request;
import it.selvitia.midi.dialog.GenericTextInputDialog$Result;

import unnamed.InsetsActivity;
import unnamed.TextInputListener;

import java.io.Serializable;

/**
 * Asks for a name in a text input dialog and hands the result to the listener. The dialog keeps
 * its OK button disabled while the name is empty.
 */
public final class EditNameHelper {
    public static final String TAG = "EDIT_NAME_DIALOG";

    public final Fragment fragment;
    public final LifecycleOwner owner;
    public final TextInputListener listener;

    public EditNameHelper(Fragment fragment, LifecycleOwner owner, TextInputListener listener) {
        this.fragment = fragment;
        this.owner = owner;
        this.listener = listener;
    }

    /**
     * Shows the dialog with the name filled in; the parameter comes back with the result.
     */
    public final void show(String name, Serializable parameter) {
        InsetsActivity activity = (InsetsActivity) fragment.requireActivity();
        FragmentManager manager = activity.getSupportFragmentManager();
        manager.setFragmentResultListener(TAG, fragment.getViewLifecycleOwner(), (key, bundle) -> {
            listener.onTextInput((GenericTextInputDialog$Result) bundle.getSerializable(key));
        });
        GenericTextInputDialog$Request request = new GenericTextInputDialog$Request(
                activity.getString(R.string.playlist_name_title), null,
                activity.getString(R.string.playlist_name_hint), 1, name, parameter);
        Bundle args = new Bundle();
        args.putSerializable("it.selvitia.request", request);
        new GenericTextInputDialog$GenericDialogFragment().showDialogWhenReady(activity, TAG, args);
    }
}
