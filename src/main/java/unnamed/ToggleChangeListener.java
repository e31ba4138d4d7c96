package unnamed;

import it.selvitia.midi.MidiActivityMain;

/**
 * Switches of the lyrics panel, by kind: 0 show chords, 1 bold, 2 italic, 3 white text, 4 use the
 * background image. The choice is saved and the screen refreshed.
 */
public final class ToggleChangeListener implements ActiveStateListener {

	public final LyricsMenuFragment panel;
	public final MidiActivityMain activity;
	public final int kind;

	public ToggleChangeListener(LyricsMenuFragment panel, MidiActivityMain activity, int kind) {
		this.panel = panel;
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public final void setActive(boolean active) {
		InstrumentScreenState settings = panel.settings;
		switch (kind) {
			case 0:
				settings.lyricsShowChords.setValue(active);
				break;
			case 1:
				settings.lyricsBold.setValue(active);
				break;
			case 2:
				settings.lyricsItalic.setValue(active);
				break;
			case 3:
				settings.lyricsTextUseWhiteColor.setValue(active);
				break;
			default:
				settings.lyricsUseBackgroundImage.setValue(active);
				break;
		}
		panel.updateView();
		activity.refresh();
	}
}
