/*
 * Binds one slider and its label to one controller of a channel. update copies the channel's
 * stored value into the controls. User drags go out through the listener as integers, and label
 * presses go out as null; after each, refresh runs. The updating flag keeps update's own setValue
 * from being sent back as a user change.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.play.MidiAudioControl;

/**
 * A MIDI controller of one channel (pan, chorus or reverb) from 0 to 127. The label shows in bold
 * while the song's value is overridden, and pressing it drops the override.
 */
public final class AudioSliderControl implements SliderListener, View.OnClickListener {

	public final MidiActivityMain activity;
	public final Slider slider;
	public final TextView valueText;
	public final MidiAudioControl control;
	public final MeasuredLabel label;
	public final ControlChangeListener listener;
	public final Runnable refresh;
	public String title;
	public boolean updating;

	public AudioSliderControl(MidiActivityMain activity, TextView labelView, Slider slider, TextView valueText, String labelText, String tag,
			MidiAudioControl control, SliderLabelFormatter formatter, ControlChangeListener listener, Runnable refresh) {
		this.activity = activity;
		this.slider = slider;
		this.valueText = valueText;
		this.control = control;
		this.listener = listener;
		this.refresh = refresh;
		// The label wraps labelView, so update restyles the same view whose clicks reach onClick.
		this.label = new SliderTextLabel(labelView, labelText);
		slider.setValueFrom(0);
		slider.setValueTo(127);
		slider.setStepSize(1);
		slider.setLabelFormatter(formatter);
		slider.addOnChangeListener(this);
		labelView.setOnClickListener(this);
	}

	/**
	 * Shows the channel's value: the override if any, otherwise the General MIDI default.
	 */
	public final void update(int channel, BassMidiStream stream, SoundFontConfig config) {
		Integer override = config.controls[channel][control.ordinal()];
		// With no override, PAN shows 64, REVERB shows 40 and any other control shows 0.
		int value = override != null ? override : (control == MidiAudioControl.PAN ? 64 : control == MidiAudioControl.REVERB ? 40 : 0);
		// Raised only around setValue, and cleared in finally even if setValue throws, so a
		// callback fired meanwhile returns early.
		updating = true;
		try {
			slider.setValue(value);
		} finally {
			updating = false;
		}
		valueText.setText(Integer.toString(value));
		((TextView) label.view).setTypeface(null, override != null ? Typeface.BOLD : Typeface.NORMAL);
	}

	@Override
	public final void onProgressChanged(Slider s, float value, boolean fromUser) {
		if (!fromUser || updating) {
			return;
		}
		valueText.setText(Integer.toString(Math.round(value)));
		// The float is rounded, so a drag to 63.6 sends 64; the step size of 1 normally keeps it
		// whole.
		listener.onControlValueChanged(Math.round(value));
		refresh.run();
	}

	@Override
	public final void onClick(View view) {
		// Sending null rather than a number is what removes the override.
		listener.onControlValueChanged(null);
		refresh.run();
	}
}
