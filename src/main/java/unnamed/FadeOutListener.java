/*
 * Writes the slider value into the panel's output note fade-out delay setting both while the
 * slider moves and when a change is reported, whatever its source.
 */
package unnamed;

import it.selvitia.util.controls.SliderControl$ChangeSource;

/**
 * The note fade out time of the output panel, in milliseconds.
 */
public final class FadeOutListener implements SliderValueListener {

	public final MidiSettingsPanel panel;

	public FadeOutListener(MidiSettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onSliderValue(int value) {
		panel.settings.outputNoteFadeOutDelay.setValue(value);
	}

	@Override
	public final void onSliderValueChanged(int value, SliderControl$ChangeSource source) {
		panel.settings.outputNoteFadeOutDelay.setValue(value);
	}
}
