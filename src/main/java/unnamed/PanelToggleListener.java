package unnamed;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;

/**
 * The metronome switch of the MIDI panel (kind 23): the choice is saved, the engine plays the
 * configured beats or none, and the panel is refreshed.
 */
public final class PanelToggleListener implements ActiveStateListener {

	public final MidiControlsPanel panel;
	public final int kind;
	public final MidiPlayerController controller;

	public PanelToggleListener(MidiControlsPanel panel, int kind, MidiPlayerController controller) {
		this.panel = panel;
		this.kind = kind;
		this.controller = controller;
	}

	@Override
	public final void setActive(boolean active) {
		panel.settings.midiMetronome.setValue(active);
		MidiPlayerService engine = controller.playerEngine;
		if (engine != null) {
			engine.setMetronome(active ? (MetronomeBeats) panel.settings.midiMetronomeConf.value : null);
		}
		panel.updateControls();
	}
}
