package unnamed;

import android.content.Intent;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.dialog.MidiConfigurationResetDialog;
import it.selvitia.midi.soundfont.SoundFontActivity;

/**
 * Buttons of the MIDI panel: kind 8 asks to reset the song's MIDI configuration, kind 9 opens
 * the SoundFont configuration.
 */
public final class ActivityCommand implements InputCallback {

	public final MidiActivityMain activity;
	public final int kind;

	public ActivityCommand(MidiActivityMain activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public final void onInput(InputSource source) {
		switch (kind) {
			case 8:
				new MidiConfigurationResetDialog().showDialogWhenReady(activity, "RESET_DIALOG", null);
				return;
			default:
				activity.startActivity(new Intent(activity, SoundFontActivity.class));
				return;
		}
	}
}
