package unnamed;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.midi.play.FxSetting;

/**
 * Karaoke effects of the settings panel (kind 0 damp, 1 chorus, 2 reverb, 3 equalizer): the
 * change goes to the engine's karaoke track and the panel is refreshed.
 */
public final class FxToggleListener implements FxChangeListener {

	public final MidiSettingsPanel panel;
	public final int kind;

	public FxToggleListener(MidiSettingsPanel panel, int kind) {
		this.panel = panel;
		this.kind = kind;
	}

	@Override
	public final void onFxChanged(int effectType, boolean active, FxSetting setting) {
		MidiPlayerService engine = panel.player.playerEngine;
		if (engine != null) {
			engine.setKaraokeEffect(effectType, active, setting);
		}
		panel.refreshState();
	}
}
