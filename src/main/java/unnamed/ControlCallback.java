package unnamed;

import android.widget.TextView;

import com.google.android.material.slider.Slider;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.util.controls.SliderControl$ChangeSource;

/**
 * A slider control of an effect: a label, the slider from min to max in steps and the value text,
 * written by the formatter after dividing by divisor. Changes made on the slider reach the
 * listener.
 */
public final class ControlCallback {

	public final MidiActivityMain activity;
	public final Object label;
	public final Slider slider;
	public final TextView valueText;
	public final int min, max, step, divisor;
	public final ValueFormatterFactory formatter;
	public final String tag;
	public final CharSequence title;
	public final SliderValueListener listener;

	public ControlCallback(MidiActivityMain activity, Object label, Slider slider, TextView valueText, int min, int max, int step,
			int defaultValue, int divisor, String widthPattern, ValueFormatterFactory formatter, boolean userOnly, String tag,
			CharSequence title, Object unit, SliderValueListener listener) {
		this.activity = activity;
		this.label = label;
		this.slider = slider;
		this.valueText = valueText;
		this.min = min;
		this.max = max;
		this.step = step;
		this.divisor = divisor;
		this.formatter = formatter;
		this.tag = tag;
		this.title = title;
		this.listener = listener;
		slider.setValueFrom(min);
		slider.setValueTo(max);
		slider.setStepSize(step);
		valueText.setMinWidth((int) Math.ceil(valueText.getPaint().measureText(widthPattern)));
		slider.addOnChangeListener(new SliderValueListener2(0, this));
		setValue(defaultValue, null);
	}

	public final void setEnabled(boolean enabled) {
		slider.setEnabled(enabled);
		valueText.setEnabled(enabled);
		if (label instanceof ValueFormatter) {
			((ValueFormatter) label).label.setEnabled(enabled);
		} else if (label instanceof IconLabelSpec) {
			((IconLabelSpec) label).view.setEnabled(enabled);
		}
	}

	/**
	 * Shows a value, kept within the range and on a step; a non-null source tells the listener.
	 */
	public final void setValue(float value, SliderControl$ChangeSource source) {
		float v = Math.max(min, Math.min(max, value));
		v = min + Math.round((v - min) / step) * (float) step;
		if (slider.getValue() != v) {
			slider.setValue(v);
		}
		valueText.setText(formatter.format(v, divisor));
		if (source != null && listener != null) {
			listener.onSliderValueChanged((int) v, source);
		}
	}
}
