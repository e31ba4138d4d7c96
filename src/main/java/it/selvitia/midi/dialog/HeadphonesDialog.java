/*
 * Alert that recommends headphones, with a headset icon. Cancel only closes it, while OK is
 * handled by a DialogClickHandler created with code 3 and this fragment.
 */
package it.selvitia.midi.dialog;

import android.app.Dialog;
import android.os.Bundle;

import it.selvitia.midi.R;
import it.selvitia.util.appcompat.XAppCompatDialogFragment;

import unnamed.AlertDialogBuilder;
import unnamed.AlertParams;
import unnamed.DialogClickHandler;

public class HeadphonesDialog extends XAppCompatDialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity(), R.style.DialogAlertFragmentTheme);
        builder.setTitle(R.string.headphones_recommended_title);
        builder.setMessage(R.string.headphones_recommended_text);
        ((AlertParams) builder.params).iconId = R.drawable.baseline_headset_24;
        builder.setNegativeButton(android.R.string.cancel);
        builder.setPositiveButton(android.R.string.ok, new DialogClickHandler(3, this));

        return builder.create();
    }
}
