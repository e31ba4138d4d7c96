/*
 * Runs when a dialog reports its result, and the mode decides what happens to the stored fragment
 * and callback. Mode 0 treats the callback as the EditText of a text input dialog and publishes
 * what was typed. Any other mode runs the callback as an optional ActivityAction and then
 * dismisses the fragment.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;

import it.selvitia.midi.dialog.GenericTextInputDialog$GenericDialogFragment;
import it.selvitia.midi.dialog.GenericTextInputDialog$Request;
import it.selvitia.midi.dialog.GenericTextInputDialog$Result;
import it.selvitia.util.appcompat.XAppCompatDialogFragment;

import java.io.Serializable;

public final class DialogResultAction implements ActivityAction {

    public final int mode;
    public final XAppCompatDialogFragment fragment;
    public final Object callback;

    public DialogResultAction(final XAppCompatDialogFragment fragment, final Object callback, final int mode) {
        this.mode = mode;
        this.fragment  = fragment;
        this.callback = callback;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final void onResult(final InsetsActivity activity) {
        switch (mode) {
            // The fragment's tag is both the result key and the bundle key. The listener for that
            // key therefore reads a GenericTextInputDialog$Result holding the typed text and the
            // request's parameter.
            case 0: {
                final GenericTextInputDialog$GenericDialogFragment fragment = (GenericTextInputDialog$GenericDialogFragment) this.fragment;
                final EditText view = (EditText)callback;
                final Bundle bundle = new Bundle();
                final String resultTag = fragment.getTag();
                final Serializable parameter = GenericTextInputDialog$Request.getParameter(fragment.request);
                final String text = view.getText().toString();
                bundle.putSerializable(resultTag, new GenericTextInputDialog$Result(text, parameter));
                fragment.getParentFragmentManager().setFragmentResult(resultTag, bundle);
                break;
            }
            // A null callback only skips the action; the fragment is dismissed either way.
            default: {
                final ActivityAction action = (ActivityAction) callback;
                if (action != null)
                    action.onResult(activity);

                fragment.dismiss();
                break;
            }
        }
    }
}
