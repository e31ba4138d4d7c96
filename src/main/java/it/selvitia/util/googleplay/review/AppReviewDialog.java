/*
 * Asks the user to rate the app. The layout, the theme and the ids of the three buttons all come
 * from the fragment arguments. OK and No each send a ReviewResult, true or false, through
 * runWhenActivityReady and close the dialog; Later only closes it.
 */
package it.selvitia.util.googleplay.review;

import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.selvitia.util.appcompat.XAppCompatDialogFragment;

import unnamed.AppReviewViewModel;
import unnamed.DebugFlags;
import unnamed.ReviewResult;

/**
 * Shows a dialog asking the User to rate the app
 */
public class AppReviewDialog extends XAppCompatDialogFragment {
    /**
     * The log tag is taken from the view model class's simple name, not from this dialog's.
     */
    public static final String TAG = AppReviewViewModel.class.getSimpleName();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        BaseBundle args;

        super.onCreate(savedInstanceState);

        args = requireArguments();

        setStyle(STYLE_NO_TITLE, args.getInt("THEME"));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        BaseBundle args;

        args = requireArguments();
        v = inflater.inflate(args.getInt("LAYOUT"), container);

        if (DebugFlags.enabled)
            Log.i(TAG, "Displaying the App rate request dialog");

        v.findViewById(args.getInt("OK")).setOnClickListener(view -> {
            runWhenActivityReady(new ReviewResult(true));
            dismiss();
        });

        v.findViewById(args.getInt("NO")).setOnClickListener(view -> {
            runWhenActivityReady(new ReviewResult(false));
            dismiss();
        });

        v.findViewById(args.getInt("LATER")).setOnClickListener(view -> dismiss());

        return v;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancelling, for example with the back key, counts as a refusal, unlike Later; a plain
        // dismiss() from the button handlers does not reach here.
        runWhenActivityReady(new ReviewResult(false));
    }
}
