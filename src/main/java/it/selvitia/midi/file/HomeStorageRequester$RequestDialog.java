/*
 * Shows a titled alert with a file-selection icon and one OK button. That button's
 * RequestClickListener receives the activity, the code 1 and this fragment's arguments.
 */
package it.selvitia.midi.file;

import android.app.Dialog;
import android.os.Bundle;

import it.selvitia.midi.R;
import it.selvitia.util.appcompat.XAppCompatDialogFragment;

import androidx.fragment.app.FragmentActivity;
import unnamed.AlertDialogBuilder;
import unnamed.AlertParams;
import unnamed.RequestClickListener;

public class HomeStorageRequester$RequestDialog extends XAppCompatDialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments and the context are handed to the OK listener.
        Bundle bundle = getArguments();
        FragmentActivity context = getActivity();
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context, R.style.DialogAlertFragmentTheme);
        alertDialogBuilder.setTitle(R.string.homedir_configuration_dialog_title);
        alertDialogBuilder.setMessage(R.string.homedir_configuration_dialog_message);
        // No negative button is added, so OK is the only button the dialog offers.
        alertDialogBuilder.setPositiveButton(android.R.string.ok, new RequestClickListener(context, 1, bundle));
        ((AlertParams) alertDialogBuilder.params).iconId = R.drawable.select_file;
        return alertDialogBuilder.create();
    }
}
