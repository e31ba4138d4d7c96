package unnamed;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.TooltipCompat;

import com.google.android.material.slider.Slider;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.util.controls.SliderControl$ChangeSource;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * A number setting of a drawer panel: a slider from min to max in steps, the value written next
 * to it with a format, and an optional icon that puts the value back to its reference value. The
 * listener hears every change (onSliderValueChanged) and the value where a drag ends
 * (onSliderValue).
 */
public final class NumberInputPresenter implements SettingControl, SliderListener, View.OnClickListener {

	public final MidiActivityMain activity;
	public final ImageView icon;
	public final Slider slider;
	public final TextView valueText;
	public final int min, max, step;
	public final String format;
	public final String unit;
	public final SliderValueListener listener;

	/**
	 * Factor from a typed number to a slider value.
	 */
	public final BigDecimal factor = BigDecimal.ONE;

	/**
	 * Section title shown with the value, such as the panel or channel name.
	 */
	public String title;

	/**
	 * The value the icon resets to.
	 */
	public int referenceValue;

	public float currentValue;
	public boolean enabled = true;

	public NumberInputPresenter(MidiActivityMain activity, ImageView icon, Slider slider, TextView valueText, int iconRes, int titleRes,
			int min, int max, int step, int referenceValue, String widthPattern, String format, String title, String unit,
			SliderValueListener listener) {
		this.activity = activity;
		this.icon = icon;
		this.slider = slider;
		this.valueText = valueText;
		this.min = min;
		this.max = max;
		this.step = step;
		this.referenceValue = referenceValue;
		this.format = format;
		this.title = title;
		this.unit = unit;
		this.listener = listener;
		if (icon != null) {
			if (iconRes != 0) {
				icon.setImageResource(iconRes);
			}
			if (titleRes != 0) {
				CharSequence name = activity.getText(titleRes);
				icon.setContentDescription(name);
				TooltipCompat.setTooltipText(icon, name);
			}
			icon.setOnClickListener(this);
		}
		init(widthPattern);
	}

	/**
	 * A number setting without an icon; the reference value is the minimum.
	 */
	public NumberInputPresenter(MidiActivityMain activity, Slider slider, TextView valueText, int min, int max, int step,
			String widthPattern, String format, boolean userOnly, SliderValueListener listener) {
		this(activity, null, slider, valueText, 0, 0, min, max, step, min, widthPattern, format, null, null, listener);
	}

	private void init(String widthPattern) {
		slider.setValueFrom(min);
		slider.setValueTo(max);
		slider.setStepSize(step);
		if (widthPattern != null) {
			Paint paint = valueText.getPaint();
			valueText.setMinWidth((int) Math.ceil(paint.measureText(widthPattern)));
		}
		slider.addOnChangeListener(this);
		slider.addOnSliderTouchListener(new SliderTouchAdapter(0, this));
		currentValue = Float.NaN;
		setValue(referenceValue, null);
	}

	@Override
	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
		slider.setEnabled(enabled);
		valueText.setEnabled(enabled);
		if (icon != null) {
			icon.setEnabled(enabled);
			icon.setAlpha(enabled ? 1f : 0.38f);
		}
	}

	/**
	 * Shows a value, kept within the range and on a step. A non-null source tells the listener.
	 */
	public final void setValue(float value, SliderControl$ChangeSource source) {
		float v = Math.max(min, Math.min(max, value));
		v = min + Math.round((v - min) / step) * (float) step;
		currentValue = v;
		if (slider.getValue() != v) {
			slider.setValue(v);
		}
		valueText.setText(String.format(Locale.US, format, (int) v));
		if (source != null && listener != null) {
			listener.onSliderValueChanged((int) v, source);
		}
	}

	public final void applyValue(float value, SliderControl$ChangeSource source) {
		setValue(value, source);
	}

	public final void updateValue(float value, SliderControl$ChangeSource source) {
		setValue(value, source);
	}

	@Override
	public final void onProgressChanged(Slider s, float value, boolean fromUser) {
		if (fromUser) {
			setValue(value, SliderControl$ChangeSource.SLIDER);
		}
	}

	/**
	 * The icon puts the value back to its reference value.
	 */
	@Override
	public final void onClick(View view) {
		if (!enabled) {
			return;
		}
		setValue(referenceValue, SliderControl$ChangeSource.BUTTON);
		if (listener != null) {
			listener.onSliderValue((int) slider.getValue());
		}
	}
}
