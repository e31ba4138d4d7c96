/*
 * Passes the switch's new state to the bound engine, then refreshes the panel.
 */
package unnamed;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;

/**
 * The audio normalization switch of the karaoke panel (kind 22).
 */
public final class PanelAction implements ActiveStateListener {

	public final MidiSettingsPanel panel;
	public final int kind;
	public final MidiPlayerController controller;

	public PanelAction(MidiSettingsPanel panel, int kind, MidiPlayerController controller) {
		this.panel = panel;
		this.kind = kind;
		this.controller = controller;
	}

	@Override
	public final void setActive(boolean active) {
		MidiPlayerService engine = controller.playerEngine;
		// With no engine bound, the choice is not passed on or saved here, yet the panel still
		// refreshes.
		if (engine != null) {
			engine.setKaraokeNormalization(active);
		}
		panel.refreshState();
	}
}
