/*
 * Builds an alert dialog entirely from the fragment arguments: theme, icon, title, message, and up
 * to three buttons, each with its own text and Serializable result. Each button gets a
 * ResultClickListener that carries this fragment, one shared result Bundle, the fragment tag, its
 * result, and an index: 0 for positive, 1 for negative, 2 for neutral.
 */
package it.selvitia.midi.dialog;

import android.app.Dialog;
import android.os.Bundle;

import it.selvitia.util.appcompat.XAppCompatDialogFragment;

import java.io.Serializable;

import unnamed.AlertDialogBuilder;
import unnamed.AlertParams;
import unnamed.ResultClickListener;

/**
 * A dialog fragment that produces generic results
 */
public final class GenericAlertDialog$GenericDialogFragment<T extends Serializable> extends XAppCompatDialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle config = requireArguments();

        int theme = config.getInt("it.selvitia.theme");
        // getInt yields 0 for a missing key, and the check below then leaves the dialog without an
        // icon.
        int icon = config.getInt("it.selvitia.icon");
        String title = config.getString("it.selvitia.title");
        String message = config.getString("it.selvitia.message");

        String positiveButtonText = config.getString("it.selvitia.positive.text");
        // A missing result key reads as null, and that null is handed to the listener unchanged.
        Serializable positiveButtonResult = config.getSerializable("it.selvitia.positive.result");

        String negativeButtonText = config.getString("it.selvitia.negative.text");
        Serializable negativeButtonResult = config.getSerializable("it.selvitia.negative.result");

        String neutralButtonText = config.getString("it.selvitia.neutral.text");
        Serializable neutralButtonResult = config.getSerializable("it.selvitia.neutral.result");

        // Bundle with the final result
        Bundle b = new Bundle();

        // Tag of this fragment, handed to the click listeners
        String action = getTag();

        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity(), theme);
        AlertParams params = (AlertParams) builder.params;

        if (icon != 0)
            params.iconId = icon;

        if (title != null)
            params.title = title;

        if (message != null)
            params.message = message;

        // A button appears only when its text is present. The positive button goes through the
        // builder, while the negative and neutral buttons are written straight into the params.
        if (positiveButtonText != null)
            builder.setPositiveButton(positiveButtonText, new ResultClickListener(this, b, action, positiveButtonResult, 0));

        if (negativeButtonText != null) {
            ResultClickListener listener = new ResultClickListener(this, b, action, negativeButtonResult, 1);
            params.negativeButtonText = negativeButtonText;
            params.negativeButtonListener = listener;
        }

        if (neutralButtonText != null) {
            ResultClickListener listener = new ResultClickListener(this, b, action, neutralButtonResult, 2);
            params.neutralButtonText = neutralButtonText;
            params.neutralButtonListener = listener;
        }

        return builder.create();
    }
}
