/*
 * Lets the user type a decimal number for one control and pushes it back into that control's
 * presenter. onCreateView reads the bounds, step, texts and start value from the fragment
 * arguments. It gives this dialog to the minus/plus step listeners, the three button listeners,
 * the text watcher and the editor-action listener. sendResult parses the field, scales it by the
 * presenter's factor and sets the slider. The host must be an InsetsActivity, and min, max and
 * step must be in the arguments.
 */
package it.selvitia.midi.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import it.selvitia.midi.R;
import it.selvitia.util.appcompat.XAppCompatDialogFragment;
import it.selvitia.util.controls.SliderControl$ChangeSource;

import java.math.BigDecimal;

import unnamed.ButtonClickListener;
import unnamed.DebugFlags;
import unnamed.EditorActionListener;
import unnamed.InsetsActivity;
import unnamed.NumberInputPresenter;
import unnamed.NumberStepListener;
import unnamed.NumberTextWatcher;
import unnamed.SliderValueListener;
import unnamed.ToggleImageButton;

public class NumberInputDialog extends XAppCompatDialogFragment {
    /**
     * Bounds and step, read from the arguments in onCreateView; null before that call.
     */
    public BigDecimal minValue;
    public BigDecimal maxValue;
    public BigDecimal stepValue;
    /**
     * Assigned in onCreateView, so sendResult can only run once the view exists.
     */
    public EditText inputField;

    /**
     * Returns null instead of throwing for any text BigDecimal rejects, such as "1.2.3" or "-", so
     * callers check for null rather than catch; "1e3" parses as 1E+3.
     */
    public static BigDecimal parseDecimal(Editable text) {
        try {
            return new BigDecimal(text.toString());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Bundle arguments = requireArguments();

        // minValue and stepValue must be present, because the input-type setup below dereferences
        // them.
        this.minValue = (BigDecimal) arguments.getSerializable("it.selvitia.midi.min");
        this.maxValue = (BigDecimal) arguments.getSerializable("it.selvitia.midi.max");
        this.stepValue = (BigDecimal) arguments.getSerializable("it.selvitia.midi.step");

        View inflate = layoutInflater.inflate(R.layout.dialog_number_input, viewGroup);

        ((TextView) inflate.findViewById(R.id.title)).setText(arguments.getCharSequence("it.selvitia.midi.title"));
        ((TextView) inflate.findViewById(R.id.message)).setText(arguments.getCharSequence("it.selvitia.midi.message"));

        ToggleImageButton withListener = new ToggleImageButton((ImageView) inflate.findViewById(R.id.minus_button), R.drawable.minus_circle, 0, R.string.number_input_minus);
        withListener.listener = new NumberStepListener(this, 0);
        ToggleImageButton withListener2 = new ToggleImageButton((ImageView) inflate.findViewById(R.id.plus_button), R.drawable.plus_circle, 0, R.string.number_input_plus);
        withListener2.listener = new NumberStepListener(this, 1);

        Button okButton = (Button) inflate.findViewById(R.id.ok);
        okButton.setOnClickListener(new ButtonClickListener(this, 0));

        Button setButton = (Button) inflate.findViewById(R.id.set);
        setButton.setOnClickListener(new ButtonClickListener(this, 1));

        ((Button) inflate.findViewById(R.id.cancel)).setOnClickListener(new ButtonClickListener(this, 2));

        TextInputLayout textInputLayout = inflate.findViewById(R.id.number_input_layout);
        textInputLayout.setHint(arguments.getCharSequence("it.selvitia.midi.hint"));
        textInputLayout.setSuffixText(arguments.getCharSequence("it.selvitia.midi.suffix"));

        EditText editText = inflate.findViewById(R.id.number_input);
        this.inputField = editText;
        editText.addTextChangedListener(new NumberTextWatcher(this, textInputLayout, okButton, setButton, withListener, withListener2));
        this.inputField.setOnEditorActionListener(new EditorActionListener(this));
        // A positive step scale turns on decimal entry and a negative minimum turns on the sign
        // key: step 0.5 (scale 1) with min -10 gives number|decimal|signed, and step 1 with min 0
        // gives plain number; 1.0 also has scale 1, so it allows decimals.
        this.inputField.setInputType(((this.stepValue.scale() > 0) ? InputType.TYPE_NUMBER_FLAG_DECIMAL : 0) | InputType.TYPE_CLASS_NUMBER | ((this.minValue.signum() == -1) ? InputType.TYPE_NUMBER_FLAG_SIGNED : 0));

        // Runs only on first creation, so a recreated view does not reset the field to the start
        // value; selecting all lets the first keystroke replace it.
        if (savedInstanceState == null) {
            this.inputField.setText(arguments.getSerializable("it.selvitia.midi.value").toString());
            this.inputField.selectAll();
        }

        // Focus plus the window's soft-input mode opens the keyboard as soon as the dialog shows.
        this.inputField.requestFocus();
        requireDialog().getWindow().setSoftInputMode(4); // SOFT_INPUT_STATE_VISIBLE
        return inflate;
    }

    public final void sendResult() {
        BigDecimal parseDecimal = parseDecimal(this.inputField.getText());
        // Unparseable text sends nothing and leaves the control unchanged.
        if (parseDecimal != null) {
            if (DebugFlags.enabled) {
                Log.d("NumberInputDialog", "Sending result:" + parseDecimal);
            }
            InsetsActivity activity = (InsetsActivity) requireActivity();
            // The control id selects an entry in the activity's touchListeners; anything that is
            // not a NumberInputPresenter is ignored.
            int i = requireArguments().getInt("it.selvitia.midi.controlid");
            Object obj = activity.touchListeners.get(i);
            if (obj instanceof NumberInputPresenter) {
                NumberInputPresenter numberInputPresenter = (NumberInputPresenter) obj;
                // Scales the typed value into slider units, e.g. 2.5 with factor 10 gives 25.0f.
                float floatValue = parseDecimal.multiply(numberInputPresenter.factor).floatValue();
                numberInputPresenter.setValue(floatValue, SliderControl$ChangeSource.SLIDER);
                SliderValueListener layoutCallback = numberInputPresenter.listener;
                // The listener gets the slider value read back after setValue, cut toward zero by
                // the int cast, e.g. 25.7 becomes 25.
                float value = numberInputPresenter.slider.getValue();
                layoutCallback.onSliderValue((int) value);
            }
        }
    }
}
