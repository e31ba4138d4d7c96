/*
 * Routes each slider value to the engine by kind. Both the drag-end and the every-change callbacks
 * go through apply, so the engine follows the slider live while it moves.
 */
package unnamed;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.util.controls.SliderControl$ChangeSource;

/**
 * Number settings of the MIDI panel, by kind: 0 tempo, 1 volume, 2 lead channel volume, 3 muted
 * channels volume, 4 reverb. Stored settings are saved and the engine, when bound, follows.
 */
public final class PanelValueListener implements SliderValueListener {

	public final MidiControlsPanel panel;
	public final MidiPlayerController controller;
	public final int kind;

	public PanelValueListener(MidiControlsPanel panel, MidiPlayerController controller, int kind) {
		this.panel = panel;
		this.controller = controller;
		this.kind = kind;
	}

	@Override
	public final void onSliderValue(int value) {
		apply(value);
	}

	@Override
	public final void onSliderValueChanged(int value, SliderControl$ChangeSource source) {
		apply(value);
	}

	public final void apply(int value) {
		MidiPlayerService engine = controller.playerEngine;
		// Tempo and volume only reach the engine and are not stored by this listener. The other
		// kinds save the setting first, so their value is kept even with no engine bound.
		switch (kind) {
			case 0:
				if (engine != null) {
					engine.setSpeed(value);
				}
				break;
			case 1:
				if (engine != null) {
					engine.setVolume(value);
				}
				break;
			case 2:
				panel.settings.midiLeadVoiceVolume.setValue(value);
				if (engine != null) {
					// The lead volume is sent together with the stored lead channel, whose value
					// is cast to Integer.
					engine.setLeadVoice((Integer) panel.settings.midiLeadVoiceChannel.value, value);
				}
				break;
			case 3:
				panel.settings.midiMutedVolume.setValue(value);
				if (engine != null) {
					engine.setMutedVolume(value);
				}
				break;
			// Any kind other than 0 to 3 lands here and sets the reverb.
			default:
				panel.settings.midiReverbLevel.setValue(value);
				if (engine != null) {
					engine.setReverbLevel(value);
				}
				break;
		}
	}
}
