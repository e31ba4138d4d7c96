package it.selvitia.util.gdpr;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import it.selvitia.midi.MidiActivityGdprEdit;
import it.selvitia.midi.R;

import unnamed.AttrColorUtils;

/**
 * A common base class for the individual consent screens
 */
public abstract class GdprEditFragment extends Fragment {

    public TextView[] textViews = new TextView[0];
    public int[] textColors;
    public ImageView warningIcon;

    /**
     * Configure the text views for error color management
     *
     * @param textViewIds the ids of the text views to colorize in case of consent error
     */
    public final void bindTextViews(int[] textViewIds) {
        // The hosting activity must be a MidiActivityGdprEdit, because the cast throws for any
        // other activity.
        MidiActivityGdprEdit activity = (MidiActivityGdprEdit) requireActivity();

        textViews = new TextView[textViewIds.length];
        textColors = new int[textViewIds.length];

        for (int i = 0; i < textViewIds.length; i++) {
            textViews[i] = activity.findViewById(textViewIds[i]);
            // Each original color is stored at the same index as its view in textViews.
            textColors[i] = textViews[i].getCurrentTextColor();
        }

        warningIcon = activity.findViewById(R.id.gdpr_cmp_warning_icon);
        Drawable drawable = AttrColorUtils.getDrawable(R.drawable.warningIcon, activity);
        int failureTextColor = activity.failureTextColor;
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        drawable = drawable.mutate();
        drawable.setTint(failureTextColor);
        warningIcon.setImageDrawable(drawable);
    }
}
