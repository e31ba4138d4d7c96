package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.slider.LabelFormatter;

/**
 * Slider bubble text of a MIDI controller value (kind 23): the whole number.
 */
public final class SliderLabelFormatter implements LabelFormatter {

	public final int kind;

	public SliderLabelFormatter(int kind) {
		this.kind = kind;
	}

	@NonNull
	@Override
	public final String getFormattedValue(float value) {
		return Integer.toString(Math.round(value));
	}
}
