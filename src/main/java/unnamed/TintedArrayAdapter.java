/*
 * Array adapter that highlights the row whose text equals the source's current text. updateColors
 * derives two ColorStateLists from the source's selected-item color and ripple color. getView uses
 * them to give that row a tinted background with a ripple, or a plain color background when no
 * ripple color is set. The lists are cached, so updateColors must run again after the source's
 * colors change, just as the constructor calls it once.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.material.focus.FocusRingDrawable;

public final class TintedArrayAdapter extends ArrayAdapter {
    /**
     * Null unless both a nonzero selected-item color and a ripple color are set.
     */
    public ColorStateList backgroundTint;
    /**
     * Null when the source has no ripple color; getView uses this to choose between a ripple
     * background and a plain one.
     */
    public ColorStateList rippleColors;
    public final TintedSpinnerSource source;

    public TintedArrayAdapter(TintedSpinnerSource tintedSpinnerSource, Context context, int i, String[] strArr) {
        super(context, i, strArr);
        this.source = tintedSpinnerSource;
        updateColors();
    }

    public final void updateColors() {
        ColorStateList colorStateList;
        TintedSpinnerSource tintedSpinnerSource = this.source;
        ColorStateList colorStateList2 = null;
        ColorStateList colorStateList3 = tintedSpinnerSource.selectedItemRippleColor;
        if (colorStateList3 != null) {
            // Keeps only the pressed ripple color and maps every other state to 0, which is fully
            // transparent, so the ripple shows only while pressed.
            int[] iArr = new int[2];
            int[] iArr2 = {android.R.attr.state_pressed};
            iArr[0] = colorStateList3.getColorForState(iArr2, 0);
            iArr[1] = 0;
            colorStateList = new ColorStateList(new int[][]{iArr2, new int[0]}, iArr);
        } else {
            colorStateList = null;
        }
        this.rippleColors = colorStateList;
        // States are matched in order, selected before hovered. A selected, unpressed row gets the
        // selected overlay composited over the base color, a hovered row gets the hover overlay,
        // and every other row gets the base color.
        if (!(tintedSpinnerSource.selectedItemColor == 0 || tintedSpinnerSource.selectedItemRippleColor == null)) {
            int[] iArr3 = new int[3];
            int[] iArr4 = {android.R.attr.state_hovered, -android.R.attr.state_pressed};
            int[] iArr5 = {android.R.attr.state_selected, -android.R.attr.state_pressed};
            int colorForState = tintedSpinnerSource.selectedItemRippleColor.getColorForState(iArr5, 0);
            int colorForState2 = tintedSpinnerSource.selectedItemRippleColor.getColorForState(iArr4, 0);
            // compositeColors lays the overlay over the base according to the overlay's alpha; for
            // example, an overlay with alpha 0 leaves selectedItemColor unchanged.
            iArr3[0] = ColorUtils.compositeColors(colorForState, tintedSpinnerSource.selectedItemColor);
            iArr3[1] = ColorUtils.compositeColors(colorForState2, tintedSpinnerSource.selectedItemColor);
            iArr3[2] = tintedSpinnerSource.selectedItemColor;
            colorStateList2 = new ColorStateList(new int[][]{iArr5, iArr4, new int[0]}, iArr3);
        }
        this.backgroundTint = colorStateList2;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = super.getView(i, view, viewGroup);
        if (view2 instanceof TextView) {
            TextView textView = (TextView) view2;
            TintedSpinnerSource tintedSpinnerSource = this.source;
            // Rows are matched by text, so every row whose label equals the current text is
            // highlighted.
            boolean contentEquals = tintedSpinnerSource.getText().toString().contentEquals(textView.getText());
            Drawable drawable = null;
            // Only the currently selected item gets a highlighted background
            if (contentEquals && tintedSpinnerSource.selectedItemColor != 0) {
                ColorDrawable colorDrawable = new ColorDrawable(tintedSpinnerSource.selectedItemColor);
                if (this.rippleColors != null) {
                    colorDrawable.setTintList(this.backgroundTint);
                    RippleDrawable rippleDrawable = new RippleDrawable(this.rippleColors, colorDrawable, null);
                    FocusRingDrawable f = FocusRingDrawable.f(getContext(), rippleDrawable, null);
                    if (f != null) {
                        f.o.x = tintedSpinnerSource.focusRingState;
                    }
                    drawable = rippleDrawable;
                } else {
                    drawable = colorDrawable;
                }
            }
            // Setting null on non-matching rows clears any highlight that a recycled view may
            // still carry.
            textView.setBackground(drawable);
        }
        return view2;
    }
}
