/*
 * Input callback for a NumberInputDialog that moves the number in its input field by stepValue,
 * down when direction is 0 and up otherwise. The new value is snapped to a step multiple, clamped
 * to the dialog's range, written back and selected.
 */
package unnamed;

import it.selvitia.midi.dialog.NumberInputDialog;

import java.math.BigDecimal;

public final class NumberStepListener implements InputCallback {

    /**
     * 0 steps down; any other value steps up.
     */
    public final int direction;
    public final NumberInputDialog dialog;

    public NumberStepListener(NumberInputDialog numberInputDialog, int direction) {
        this.direction = direction;
        this.dialog = numberInputDialog;
    }

    @Override
    public final void onInput(InputSource source) {
        int direction = this.direction;
        NumberInputDialog dialog = this.dialog;
        switch (direction) {
            case 0: {
                // Text that parseDecimal rejects with null leaves the field unchanged.
                BigDecimal value = NumberInputDialog.parseDecimal(dialog.inputField.getText());
                if (value != null) {
                    BigDecimal stepped = value.subtract(dialog.stepValue);
                    // Subtracting the remainder snaps toward zero onto a multiple of stepValue:
                    // value 7, step 5 gives 2, remainder 2, result 0. A zero stepValue makes
                    // remainder throw ArithmeticException.
                    BigDecimal rounded = stepped.subtract(stepped.remainder(dialog.stepValue));
                    // minValue is applied first and maxValue last, so if min exceeds max the
                    // result is maxValue.
                    if (dialog.minValue.compareTo(rounded) > 0) {
                        rounded = dialog.minValue;
                    }

                    BigDecimal clamped = dialog.maxValue.compareTo(rounded) < 0 ? dialog.maxValue : rounded;
                    dialog.inputField.setText(clamped.toString());
                    // Selecting the whole text lets the next keystroke replace the new value.
                    dialog.inputField.selectAll();
                }
                return;
            }
            default: {
                BigDecimal value = NumberInputDialog.parseDecimal(dialog.inputField.getText());
                if (value != null) {
                    BigDecimal stepped = value.add(dialog.stepValue);
                    // Same snap after adding: 7 + 5 = 12, remainder 2, result 10. For negatives it
                    // still goes toward zero, so -7 + 5 = -2 becomes 0.
                    BigDecimal rounded = stepped.subtract(stepped.remainder(dialog.stepValue));
                    if (dialog.minValue.compareTo(rounded) > 0) {
                        rounded = dialog.minValue;
                    }

                    BigDecimal clamped = dialog.maxValue.compareTo(rounded) < 0 ? dialog.maxValue : rounded;
                    dialog.inputField.setText(clamped.toString());
                    dialog.inputField.selectAll();
                }
                return;
            }
        }
    }
}
