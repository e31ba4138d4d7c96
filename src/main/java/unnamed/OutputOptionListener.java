package unnamed;

import it.selvitia.midi.MidiActivityMain;

/**
 * Display switches of the output panel, by kind: 0 channel info, 1 channel configuration, 2 used
 * channels only, 3 instrument codes, 4 instrument names from the SoundFont, 5 active voices.
 */
public final class OutputOptionListener implements ActiveStateListener {

	public final MidiSettingsPanel panel;
	public final MidiActivityMain activity;
	public final int kind;

	public OutputOptionListener(MidiSettingsPanel panel, MidiActivityMain activity, int kind) {
		this.panel = panel;
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public final void setActive(boolean active) {
		InstrumentScreenState settings = panel.settings;
		switch (kind) {
			case 0:
				settings.outputInstrumentNames.setValue(active);
				break;
			case 1:
				settings.outputShowChannelConfiguration.setValue(active);
				break;
			case 2:
				settings.outputOnlyUsedChannels.setValue(active);
				break;
			case 3:
				settings.outputInstrumentCodes.setValue(active);
				break;
			case 4:
				settings.outputInstrumentFromSoundfont.setValue(active);
				break;
			default:
				settings.outputVoicesActive.setValue(active);
				break;
		}
		activity.refresh();
	}
}
