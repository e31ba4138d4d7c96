/*
 * Reacts to slider value changes according to `type`. Type 0 forwards changes made by the user to
 * a control callback, tagged as coming from the slider. Any other type shows the value in a
 * preference's text view using its format string. `onValueChange` passes every event on to
 * `dispatchValue` whatever the type.
 */
package unnamed;

import android.widget.TextView;

import com.google.android.material.slider.Slider;

import it.selvitia.util.controls.SliderControl$ChangeSource;
import it.selvitia.util.preferences.SliderPreference;

public final class SliderValueListener2 implements SliderListener
{
    public final int type;
    public final Object target;

    public SliderValueListener2(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    public final void dispatchValue(final float value, final boolean fromUser) {
        switch (this.type) {
            case 0:
                // Changes not made by the user are ignored for type 0.
                if (fromUser) {
                    ((ControlCallback)this.target).setValue(value, SliderControl$ChangeSource.SLIDER);
                    break;
                }
                break;
            default:
                final SliderPreference sliderPreference = (SliderPreference)this.target;
                final TextView valueView = sliderPreference.valueView;
                if (valueView != null) {
                    final String format = sliderPreference.valueFormat;
                    String string;
                    if (format != null) {
                        // The format uses the default locale: value 3.0f with "%.0f%%" shows "3%",
                        // and the decimal separator varies by locale.
                        string = String.format(format, value);
                    }
                    else {
                        // With no format the view gets null, which `TextView` shows as empty text.
                        string = null;
                    }
                    valueView.setText(string);
                }
                break;
        }
    }

    @Override
    public final void onValueChange(final Slider source, final float value, final boolean fromUser) {
        switch (this.type) {
            default:
                final Slider slider = (Slider)source;
                dispatchValue(value, fromUser);
                break;
        }
    }
}
