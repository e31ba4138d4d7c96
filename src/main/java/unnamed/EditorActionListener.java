package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import it.selvitia.midi.dialog.NumberInputDialog;

/**
 * The keyboard's done action in the number input dialog acts as OK while OK is enabled.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final NumberInputDialog dialog;

    public EditorActionListener(NumberInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
            // An invalid value keeps the dialog open, as a disabled OK button does.
            if (NumberInputDialog.parseDecimal(dialog.inputField.getText()) != null && NumberTextWatcher.inRange(dialog, NumberInputDialog.parseDecimal(dialog.inputField.getText()))) {
                dialog.sendResult();
                dialog.runWhenActivityReady(null);
            }
            return true;
        }
        return false;
    }
}
