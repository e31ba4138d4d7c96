/*
 * Forwards karaoke slider values to the player engine: kind 0 sets the karaoke level, and any
 * other kind sets the delay.
 */
package unnamed;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.util.controls.SliderControl$ChangeSource;

/**
 * Number settings of the karaoke panel: kind 0 the karaoke track volume, 1 its delay in
 * milliseconds.
 */
public final class KaraokeValueListener implements SliderValueListener {

	public final MidiSettingsPanel panel;
	public final MidiPlayerController controller;
	public final int kind;

	public KaraokeValueListener(MidiSettingsPanel panel, MidiPlayerController controller, int kind) {
		this.panel = panel;
		this.controller = controller;
		this.kind = kind;
	}

	@Override
	public final void onSliderValue(int value) {
		MidiPlayerService engine = controller.playerEngine;
		// Without a player engine, the value is dropped, not queued.
		if (engine == null) {
			return;
		}
		if (kind == 0) {
			engine.setKaraokeLevel(value);
		} else {
			engine.setKaraokeDelay(value);
		}
	}

	@Override
	public final void onSliderValueChanged(int value, SliderControl$ChangeSource source) {
		// Changes from other sources are ignored here; only a BUTTON change is forwarded to the
		// engine.
		if (source == SliderControl$ChangeSource.BUTTON) {
			onSliderValue(value);
		}
	}
}
