/*
 * Tints all its layers with one color through a SRC_ATOP color filter, switching to a darker shade
 * while pressed or focused.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class TintedLayerDrawable extends LayerDrawable {

      /** The tint color to apply. */
      public final int color;

      public TintedLayerDrawable(final Drawable[] layers, final int tintColor) {
            super(layers);
            this.color = tintColor;
      }

      @Override
      public boolean onStateChange(int[] states) {
            // Darken the tint color when pressed or focused.
            for (final int state : states) {
                  if (state == android.R.attr.state_pressed || state == android.R.attr.state_focused) {
                        final float[] hsv = new float[3];
                        Color.colorToHSV(this.color, hsv);
                        // Cuts the HSV value to 70%, so a value of 0.8 becomes 0.56 while hue and
                        // saturation stay.
                        hsv[2] *= 0.7f;
                        setColorFilter(Color.HSVToColor(hsv), PorterDuff.Mode.SRC_ATOP);

                        // The first pressed or focused entry decides; later states are not
                        // checked.
                        return super.onStateChange(states);
                  }
            }

            // With neither state present the unmodified tint is restored.
            setColorFilter(this.color, PorterDuff.Mode.SRC_ATOP);
            return super.onStateChange(states);
      }

      @Override
      public boolean isStateful() {
            // Reporting itself stateful is what lets views pass their pressed and focused states
            // in.
            return true;
      }
}
