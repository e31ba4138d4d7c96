/*
 * Validates the dialog's text field after every edit. afterTextChanged parses the text with the
 * dialog's own parser, compares it with the dialog's bounds, and sets the error text and the
 * enabled state of all four buttons. The other two TextWatcher callbacks do nothing. The dialog's
 * minValue and maxValue are read on each edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.google.android.material.textfield.TextInputLayout;

import it.selvitia.midi.R;
import it.selvitia.midi.dialog.NumberInputDialog;

import java.math.BigDecimal;

/**
 * Checks the typed number of the number input dialog: out of [minValue, maxValue] or not a
 * number shows an error and disables OK and Set; minus and plus are enabled while the value can
 * move that way.
 */
public final class NumberTextWatcher implements TextWatcher {

    public final NumberInputDialog dialog;
    public final TextInputLayout layout;
    public final Button okButton;
    public final Button setButton;
    public final ToggleImageButton minusButton;
    public final ToggleImageButton plusButton;

    public NumberTextWatcher(NumberInputDialog dialog, TextInputLayout layout, Button okButton, Button setButton,
            ToggleImageButton minusButton, ToggleImageButton plusButton) {
        this.dialog = dialog;
        this.layout = layout;
        this.okButton = okButton;
        this.setButton = setButton;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
    }

    /**
     * Both bounds are inclusive and compared with compareTo, so 1.0 and 1.00 count as equal. For
     * example, with 0 to 10, both 0 and 10 are accepted.
     */
    public static boolean inRange(NumberInputDialog dialog, BigDecimal value) {
        return value.compareTo(dialog.minValue) >= 0 && value.compareTo(dialog.maxValue) <= 0;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        BigDecimal value = NumberInputDialog.parseDecimal(s);
        // A null parse from unreadable text counts as invalid, so the range error also shows for
        // it.
        boolean valid = value != null && inRange(dialog, value);
        layout.setError(valid ? null : layout.getContext().getString(R.string.number_input_range_error,
                dialog.minValue.toPlainString(), dialog.maxValue.toPlainString()));
        okButton.setEnabled(valid);
        setButton.setEnabled(valid);
        // The comparisons are strict, so at the minimum itself minus turns off. With text that
        // does not parse, both buttons are off. An out-of-range value still enables the way back:
        // 12 with a range of 0 to 10 leaves minus on and plus off.
        minusButton.setEnabled(value != null && value.compareTo(dialog.minValue) > 0);
        plusButton.setEnabled(value != null && value.compareTo(dialog.maxValue) < 0);
    }
}
