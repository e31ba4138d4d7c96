/*
 * Forwards the channel panel's mute switch and volume slider to the player engine, for the channel
 * the panel has selected, then refreshes the panel. When the controller has no engine, the change
 * is dropped but the panel still refreshes.
 */
package unnamed;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.util.controls.SliderControl$ChangeSource;

/**
 * The mute switch and the volume slider of the channel panel's channel.
 */
public final class ChannelValueListener implements ActiveStateListener, SliderValueListener {

	public final RightNavigationChannel panel;
	public final MidiPlayerController controller;

	public ChannelValueListener(RightNavigationChannel panel, MidiPlayerController controller) {
		this.panel = panel;
		this.controller = controller;
	}

	@Override
	public final void setActive(boolean muted) {
		MidiPlayerService engine = controller.playerEngine;
		if (engine != null) {
			engine.setChannelMuted(panel.selectedProgram, muted);
		}
		panel.updateView();
	}

	@Override
	public final void onSliderValue(int value) {
		MidiPlayerService engine = controller.playerEngine;
		if (engine != null) {
			engine.setChannelLevel(panel.selectedProgram, value);
		}
		panel.updateView();
	}

	@Override
	public final void onSliderValueChanged(int value, SliderControl$ChangeSource source) {
		// Only changes made with the slider's buttons are passed on from this callback; changes
		// from any other source are ignored here.
		if (source == SliderControl$ChangeSource.BUTTON) {
			onSliderValue(value);
		}
	}
}
