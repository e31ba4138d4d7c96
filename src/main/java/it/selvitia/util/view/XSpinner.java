/*
 * A spinner that tints its background by enabled state, with both colors read from the XSpinner
 * styled attributes when it is inflated.
 */
package it.selvitia.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import it.selvitia.midi.R;

public class XSpinner extends AppCompatSpinner {

    public final int enabledColor;
    public final int disabledColor;

    public XSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.XSpinner, 0, 0);
        try {
            // Styleable index 1 holds the enabled color and index 0 the disabled one; either falls
            // back to 0 when unset.
            this.enabledColor = a.getInteger(1, 0);
            this.disabledColor = a.getInteger(0, 0);
        } finally {
            // Recycling in finally releases the TypedArray even when a read throws.
            a.recycle();
        }

    }

    /** Tints the background with the color configured for the new enabled state. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // mutate() keeps the filter from recoloring a drawable shared by other views built from
        // the same resource.
        Drawable background = getBackground().mutate();
        background.setColorFilter(enabled ? enabledColor : disabledColor, PorterDuff.Mode.SRC_ATOP);
    }

}
