/*
 * Reports whether the EditText's current length lies within the dialog request's minimum and
 * maximum, both inclusive, reading the text again on each call.
 */
package unnamed;

import android.widget.EditText;

import it.selvitia.midi.dialog.GenericTextInputDialog$GenericDialogFragment;
import it.selvitia.midi.dialog.GenericTextInputDialog$Request;

import java.util.function.BooleanSupplier;

public final class LengthRangeValidator implements EnableCondition {

    public final GenericTextInputDialog$GenericDialogFragment dialog;
    public final EditText editText;

    public LengthRangeValidator(GenericTextInputDialog$GenericDialogFragment dialog, EditText editText) {
      this.dialog = dialog;
      this.editText = editText;
    }

    @Override
    public final boolean getAsBoolean() {
      // Example: with a minimum of 1 and a maximum of 20, an empty field gives false and a
      // 20-character field gives true.
      int length = editText.getText().length();
      return length >= GenericTextInputDialog$Request.getMinLength(dialog.request)
              && length <= GenericTextInputDialog$Request.getMaxLength(dialog.request);
    }
}
