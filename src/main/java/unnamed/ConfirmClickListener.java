package unnamed;

import android.view.View;
import android.widget.EditText;

import it.selvitia.util.appcompat.XAppCompatDialogFragment;

/**
 * OK button of a text input dialog: once the activity can take it, the entered text is sent as
 * the dialog result (DialogResultAction mode 0) and the dialog closes.
 */
public final class ConfirmClickListener implements View.OnClickListener {

    public final XAppCompatDialogFragment fragment;
    public final int kind;
    public final EditText editText;

    public ConfirmClickListener(XAppCompatDialogFragment fragment, int kind, EditText editText) {
        this.fragment = fragment;
        this.kind = kind;
        this.editText = editText;
    }

    @Override
    public final void onClick(View v) {
        fragment.runWhenActivityReady(new DialogResultAction(fragment, editText, 0));
    }
}
