package unnamed;

import android.os.Bundle;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.R;

/**
 * The default panel of the right drawer: the MIDI playback adjustments, the karaoke adjustments
 * and the lyrics charset, shown together and refreshed together.
 */
public final class MidiPanel extends ControlsPanel {

	public final MidiControlsPanel midiControls;
	public final MidiSettingsPanel karaokeControls;
	public final CharsetNavPanel charsetControls;

	public MidiPanel(MidiActivityMain activity, MidiPlayerController controller, Bundle savedInstanceState) {
		super(activity, controller, R.id.nav_right_main);
		midiControls = new MidiControlsPanel(activity, controller);
		karaokeControls = new MidiSettingsPanel(activity, controller, 0);
		charsetControls = new CharsetNavPanel(activity, controller);
	}

	@Override
	public final void activate() {
		midiControls.activate();
		karaokeControls.activate();
		charsetControls.activate();
	}
}
