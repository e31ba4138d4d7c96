package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.slider.LabelFormatter;

/**
 * Writes the value bubble of a slider.
 */
public interface ValueLabelFormatter extends LabelFormatter {

	String formatValue(float value);

	@NonNull
	@Override
	default String getFormattedValue(float value) {
		return formatValue(value);
	}
}
