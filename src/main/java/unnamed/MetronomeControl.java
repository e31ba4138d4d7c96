/*
 * Binds a spinner of sounds and a volume input to one entry of the metronome beats setting.
 * update() pushes the saved beat into the widgets with the updating flag raised, so the spinner
 * listener does not write the value back. User changes go through change(), which builds a new
 * beats array with only this entry replaced and stores it. It also sends the new beats to the
 * engine when the metronome is switched on.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.R;
import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.util.controls.SliderControl$ChangeSource;

/**
 * The sound and volume of one metronome beat: index 0 the first beat of a bar, 1 the others.
 * Changes are saved in the settings and sent to the engine.
 */
public final class MetronomeControl implements AdapterView.OnItemSelectedListener, SliderValueListener {

	public final int index;
	public final MidiPlayerController controller;
	public final InstrumentScreenState settings;
	public final MetronomeInstrumentAdapter adapter;
	public final Spinner spinner;
	public final NumberInputPresenter volume;
	/**
	 * Set while update() fills the widgets, so that a selection it makes is not taken as a user
	 * choice.
	 */
	public boolean updating;

	public MetronomeControl(int index, MidiActivityMain activity, MidiPlayerController controller, InstrumentScreenState settings,
			MetronomeInstrumentAdapter adapter, int spinnerId, int volumeIconId, int volumeTextId, int volumeSliderId, int iconRes, int titleRes) {
		this.index = index;
		this.controller = controller;
		this.settings = settings;
		this.adapter = adapter;
		this.spinner = activity.findViewById(spinnerId);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(this);
		this.volume = new NumberInputPresenter(activity, activity.findViewById(volumeIconId), activity.findViewById(volumeSliderId),
				activity.findViewById(volumeTextId), iconRes, titleRes, 0, 127, 1, 100, "000", "%d",
				activity.getString(R.string.midi_playback_adjustments), null, this);
	}

	public final void update(boolean active, MetronomeBeats beats) {
		updating = true;
		try {
			// A missing or too short beats array leaves the widget values as they were and
			// disables the volume.
			MetronomeBeat beat = beats != null && beats.beats.length > index ? beats.beats[index] : null;
			if (beat != null) {
				spinner.setSelection(adapter.positionOf(beat.note));
				volume.setValue(beat.volume, null);
			}
			spinner.setEnabled(active);
			// Volume is editable only for an actual sound; note -1 is the no-sound entry of the
			// adapter.
			volume.setEnabled(active && beat != null && beat.note != -1);
		} finally {
			updating = false;
		}
	}

	public final void change(Byte note, Integer level) {
		MetronomeBeats beats = (MetronomeBeats) settings.midiMetronomeConf.value;
		if (beats == null || beats.beats.length <= index) {
			return;
		}
		MetronomeBeat old = beats.beats[index];
		// The array is cloned rather than changed in place, so the stored beats object is left as
		// it was and setValue receives a new one.
		MetronomeBeat[] newBeats = beats.beats.clone();
		// A null argument keeps the old part of the beat: choosing a sound passes only the note,
		// and moving the slider passes only the level.
		newBeats[index] = new MetronomeBeat(note != null ? note : old.note, level != null ? level : old.volume);
		MetronomeBeats changed = new MetronomeBeats(newBeats);
		settings.midiMetronomeConf.setValue(changed);
		MidiPlayerService engine = controller.playerEngine;
		// The engine receives the change only when a player exists and the metronome setting is
		// on; otherwise the change is only saved.
		if (engine != null && (Boolean) settings.midiMetronome.value) {
			engine.setMetronome(changed);
		}
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (!updating) {
			change(adapter.values.get(position), null);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public final void onSliderValue(int value) {
		change(null, value);
	}

	@Override
	public final void onSliderValueChanged(int value, SliderControl$ChangeSource source) {
		change(null, value);
	}
}
