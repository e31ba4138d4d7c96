/*
 * Shows a text-entry dialog described by a GenericTextInputDialog$Request read from the arguments.
 * onCreate must run before onCreateView, because the view setup reads request for the title,
 * message, hint, initial value and maximum length. The OK button is enabled only while a
 * LengthRangeValidator accepts the text, and it is rechecked on every edit. OK's click listener
 * receives the EditText, and Cancel uses an id-based listener with code 11.
 */
package it.selvitia.midi.dialog;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import it.selvitia.midi.R;
import it.selvitia.util.appcompat.XAppCompatDialogFragment;

import java.util.Objects;

import java.io.Serializable;

import unnamed.ButtonEnableWatcher;
import unnamed.ConfirmClickListener;
import unnamed.IdClickListener;
import unnamed.LengthRangeValidator;

/**
 * A dialog fragment that produces generic results
 */
@SuppressWarnings("deprecation")
public final class GenericTextInputDialog$GenericDialogFragment<T extends Serializable> extends XAppCompatDialogFragment {

    /**
     * Read from the arguments under "it.selvitia.request". Every getter used in W() dereferences
     * it, so it must be set first.
     */
    public GenericTextInputDialog$Request request;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        request = (GenericTextInputDialog$Request) requireArguments().getSerializable("it.selvitia.request");

        // STYLE_NO_TITLE drops the frame title because the inflated layout has its own title view.
        // The theme comes from the request.
        setStyle(STYLE_NO_TITLE, GenericTextInputDialog$Request.getTheme(request));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_text_input, container, false);

        TextView title = v.findViewById(R.id.title);
        TextView message = v.findViewById(R.id.message);
        TextInputLayout textInputLayout = v.findViewById(R.id.text_input_layout);
        EditText editText = v.findViewById(R.id.text_input);
        Button positiveButton = v.findViewById(R.id.ok);
        Button negativeButton = v.findViewById(R.id.cancel);

        title.setText(GenericTextInputDialog$Request.getTitle(request));

        // A null message hides the message view rather than leaving an empty line.
        if (GenericTextInputDialog$Request.getMessage(request) != null)
            message.setText(GenericTextInputDialog$Request.getMessage(request));
        else
            message.setVisibility(View.GONE);

        textInputLayout.setHint(GenericTextInputDialog$Request.getHint(request));

        // A null value starts as empty text. The cursor is placed at the end of the text; for
        // example, value abc puts the selection at 3.
        String value = GenericTextInputDialog$Request.getValue(request) != null ? GenericTextInputDialog$Request.getValue(request) : "";
        editText.setText(value);
        editText.setSelection(value.length());
        // LengthFilter stops input past the request's maximum length, which the shown Request
        // constructor always sets to 32.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(GenericTextInputDialog$Request.getMaxLength(request))});

        // Let's setup a rule for text length
        LengthRangeValidator inputValidation = new LengthRangeValidator(this, editText);

        // When the dialog starts the positive button state is set
        positiveButton.setEnabled(inputValidation.getAsBoolean());
        // When the text changes the positive button state is re-evaluated
        editText.addTextChangedListener(new ButtonEnableWatcher(positiveButton, inputValidation));

        // Action for positive button
        positiveButton.setOnClickListener(new ConfirmClickListener(this, 1, editText));

        // Action for negative button
        negativeButton.setOnClickListener(new IdClickListener(11, this));

        editText.requestFocus();

        // requireDialog throws when the fragment has no dialog. The window must exist to ask for
        // the soft keyboard to open alongside the focused field.
        Window window = requireDialog().getWindow();
        Objects.requireNonNull(window);
        window.setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        return v;
    }
}
