/*
 * Opens the number input dialog for a slider control when the request's event fires. It reads the
 * owner presenter's slider, title and scale factor, and converts the integer value, range and step
 * into decimals. It then picks a hint label and passes everything, plus the control id, in a
 * Bundle to NumberInputDialog.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import it.selvitia.midi.R;
import it.selvitia.midi.dialog.NumberInputDialog;

import java.math.BigDecimal;

public final class NumberInputRequest implements InputCallback {

    public final String hint;
    public final DialogInterface2 hintSource;
    public final int minValue;
    public final int maxValue;
    public final int stepValue;
    public final String suffix;
    public final TextView view;
    public final int controlId;
    public final NumberInputPresenter owner;
    public final InsetsActivity manager;

    public NumberInputRequest(final NumberInputPresenter owner, final TextView view, final String hint, final DialogInterface2 hintSource, final InsetsActivity manager, final String suffix, final int minValue, final int maxValue, final int stepValue, final int controlId) {
        this.owner = owner;
        this.view = view;
        this.hint = hint;
        this.hintSource = hintSource;
        this.manager = manager;
        this.suffix = suffix;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.stepValue = stepValue;
        this.controlId = controlId;
    }

    @Override
    public final void onEvent(final DialogInterface2 dialog) {
        final NumberInputPresenter owner = this.owner;
        final BigDecimal scale = owner.factor;
        final Resources resources = view.getResources();
        // An explicit hint wins. Otherwise a ToggleImageButton supplies its icon's description
        // string, and any other source is read as a ViewHost's current text.
        final String hint = this.hint != null ? this.hint :
                         (hintSource instanceof ToggleImageButton ?
                         resources.getString(((ToggleImageButton) hintSource).imageHelper.icon.description) :
                         ((ViewHost) hintSource).textView.getText().toString());
        final CharSequence title = resources.getString(R.string.number_input_title);
        final CharSequence prompt = owner.title;
        // Slider units are integers divided by the owner's factor, so factor 10 turns slider value
        // 125 into 12.5 and a step of 5 into 0.5. The int cast drops any fraction of the slider
        // value first. BigDecimal.divide throws ArithmeticException for a zero factor or for a
        // quotient with no exact decimal form, such as 1 divided by 3.
        final BigDecimal value = new BigDecimal((int) owner.slider.getValue()).divide(scale);
        final BigDecimal lowerBound = new BigDecimal(minValue).divide(scale);
        final BigDecimal upperBound = new BigDecimal(maxValue).divide(scale);
        final BigDecimal step = new BigDecimal(stepValue).divide(scale);
        if (DebugFlags.enabled) {
            Log.d("NumberInputDialog", "Using type: " + value.getClass());
        }
        // The dialog receives the values as serialized BigDecimals under fixed keys and is shown
        // with the tag NUMBER_INPUT_DIALOG.
        final Bundle bundle = new Bundle();
        bundle.putCharSequence("it.selvitia.midi.title", title);
        bundle.putCharSequence("it.selvitia.midi.message", prompt);
        bundle.putCharSequence("it.selvitia.midi.hint", hint);
        bundle.putCharSequence("it.selvitia.midi.suffix", suffix);
        bundle.putSerializable("it.selvitia.midi.value", value);
        bundle.putSerializable("it.selvitia.midi.min", lowerBound);
        bundle.putSerializable("it.selvitia.midi.max", upperBound);
        bundle.putSerializable("it.selvitia.midi.step", step);
        bundle.putInt("it.selvitia.midi.controlid", controlId);
        new NumberInputDialog().showDialogWhenReady(manager, "NUMBER_INPUT_DIALOG", bundle);
    }
}
