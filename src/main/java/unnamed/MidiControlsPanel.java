/*
 * Builds the MIDI section of the navigation panel from the activity's views and wires each control
 * to the player controller through its own listener object. Every numeric slider, spinner, switch
 * and button is created once in the constructor, which ends by calling updateControls.
 * updateControls reads the current audio source, player status, synth config, sound font config
 * and saved settings. It then sets each control's enabled state and value, and writes the tempo,
 * mode, key and time-signature text for the current position. Most controls share one readiness
 * test, and tempo adds further conditions of its own.
 */
package unnamed;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.R;
import it.selvitia.midi.midiplayer.impl.MidiPlayerStatus;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MidiControlsPanel extends ControlsPanel {

	/**
	 * Text colors switched by the readiness flag in updateControls for the BPM, mode and key/time
	 * labels.
	 */
	public final int colorEnabled, colorDisabled;

	/**
	 * Alpha given to the sound font spinner when the controls are not ready; full opacity is 1.0.
	 */
	public final float disabledAlpha;

	public final TransposeControl transposeControl;

	public final NumberInputPresenter tempoControl;

	public final NumberInputPresenter volumeControl;

	public final TextView bpmLabel, bpmText;
	/**
	 * Key names indexed by the number of sharps or flats, from 0 to 7, so each array needs at
	 * least eight entries.
	 */
	public final String[] keySharpMajor, keyFlatMajor, keySharpMinor, keyFlatMinor;

	public final String keyTimeLabel;

	/**
	 * Span arguments applied to the mode name when it is appended to the mode text.
	 */
	public final Object[] keyTimeArgs;

	public final TextView modeText, keyTimeText;

	public final Spinner soundfontSpinner;

	public final ToggleImageButton resetButton, soundfontButton;

	public final Spinner vocalChannelSpinner;

	public final NumberInputPresenter leadVolumeControl;

	public final NumberInputPresenter mutedVolumeControl;

	public final ToggleSliderBinding metronomeSwitch;

	public final MetronomeControl metronomeAControl, metronomeBControl;

	public final NumberInputPresenter reverbControl;

	public MidiControlsPanel(MidiActivityMain activity, MidiPlayerController midiPlayerController) {
		super(activity, midiPlayerController, R.id.nav_midi);
		Resources res = activity.getResources();

		colorEnabled = activity.getColor(R.color.navigation_text);
		colorDisabled = activity.getColor(R.color.navigation_text_disabled);

		disabledAlpha = ResourcesCompat.getFloat(res, R.dimen.material_emphasis_disabled);
		keyTimeArgs = new Object[] { ErrorReporter.createSpan(activity, false) };

		bpmLabel = (TextView) activity.findViewById(R.id.midi_bpm_label);
		bpmText = (TextView) activity.findViewById(R.id.midi_bpm_text);
		modeText = (TextView) activity.findViewById(R.id.midi_mode_text);
		keyTimeText = (TextView) activity.findViewById(R.id.midi_key_time_text);

		// buttons

		resetButton = new ToggleImageButton(activity.findViewById(R.id.reset_midi_config), R.drawable.baseline_settings_backup_restore_24, 0, R.string.midi_reset);
		resetButton.listener = new ActivityCommand(activity, 8);

		soundfontButton = new ToggleImageButton(activity.findViewById(R.id.start_soundfont_configuration), R.drawable.baselinex_music_24, 0, R.string.configure_soundfonts);
		soundfontButton.listener = new ActivityCommand(activity, 9);

		// Numeri

		DispatchRunnable3 transposeRunnable = new DispatchRunnable3(28, this);
		transposeControl = new TransposeControl(
				activity, new ControllerGetter(1, midiPlayerController),
				new ControllerSetter(midiPlayerController), transposeRunnable, R.id.transpose,
				R.id.midi_transpose_text, R.id.transpose_up,
				R.id.transpose_down);


		// Each numeric control gets its own PanelValueListener with a distinct index: 0 to 4 for
		// tempo, volume, lead volume, muted volume and reverb.
		tempoControl = new NumberInputPresenter(
				activity,
				activity.findViewById(R.id.tempo),
				activity.findViewById(R.id.tempo_seek_bar),
				activity.findViewById(R.id.midi_speed_percent_text),
				R.drawable.baselinex_speedometer_30,
				R.string.midi_tempo,
				20, 200, 1, 100, "000%", "%d%%",
				res.getString(R.string.midi_playback_adjustments), "%", new PanelValueListener(this, midiPlayerController, 0));

		volumeControl = new NumberInputPresenter(
				activity,
				activity.findViewById(R.id.midi_volume),
				activity.findViewById(R.id.midi_volume_seek_bar),
				activity.findViewById(R.id.midi_volume_percent_text),
				R.drawable.baseline_volume_up_30,
				R.string.midi_volume,
				0, AudioVolumeUtils.defaults.maxVolume, 1, 100, "000%", "%d%%",
				res.getString(R.string.midi_playback_adjustments), "%", new PanelValueListener(this, midiPlayerController, 1));

		keySharpMajor = res.getStringArray(R.array.key_sharp_major);
		keyFlatMajor = res.getStringArray(R.array.key_flat_major);
		keySharpMinor = res.getStringArray(R.array.key_sharp_minor);
		keyFlatMinor = res.getStringArray(R.array.key_flat_minor);
		keyTimeLabel = res.getString(R.string.key_time_signature) + ": ";

		soundfontSpinner = (Spinner) activity.findViewById(R.id.midi_soundfont_configuration_spinner);

		SoundFontSetupAdapter soundFontSetupAdapter1 = new SoundFontSetupAdapter(activity, R.layout.spinner_drawer_num_item, R.layout.spinner_drawer_dropdown_num_item, null);
		soundfontSpinner.setAdapter(soundFontSetupAdapter1);

		soundfontSpinner.setOnItemSelectedListener(new SoundFontSelectionListener(this, midiPlayerController, soundFontSetupAdapter1));

		vocalChannelSpinner = (Spinner) activity.findViewById(R.id.midi_vocal_channel_spinner);
		// Labels run from " #1" to " #16", so spinner position 0 stands for channel 1.
		// updateControls selects by the saved setting value used directly as the position.
		CharSequence[] vocalChannelItems = new CharSequence[16];

		for (int i = 0; i < 16; i++) {
			vocalChannelItems[i] = " #" + (i + 1);
		}

		ArrayAdapter<CharSequence> vocalChannelSpinnerAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, vocalChannelItems);
		vocalChannelSpinnerAdapter.setDropDownViewResource(R.layout.spinner_drawer_dropdown_item);

		vocalChannelSpinner.setAdapter(vocalChannelSpinnerAdapter);
		vocalChannelSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, midiPlayerController, 1));

		leadVolumeControl = new NumberInputPresenter(
				activity,
				activity.findViewById(R.id.midi_lead_channel_volume),
				activity.findViewById(R.id.midi_lead_channel_volume_seek_bar),
				activity.findViewById(R.id.midi_lead_channel_volume_percent_text),
				R.drawable.baselinex_account_voice_30, R.string.midi_lead_channel_volume, 0, 100, 1, 100, "000%", "%d%%", res.getString(R.string.midi_lead_channel), "%", new PanelValueListener(this, midiPlayerController, 2));

		mutedVolumeControl = new NumberInputPresenter(
				activity,
				activity.findViewById(R.id.midi_muted_volume),
				activity.findViewById(R.id.midi_muted_volume_seek_bar),
				activity.findViewById(R.id.midi_muted_volume_percent_text),
				R.drawable.baselinex_volume_mute_30, R.string.midi_muted_channels_volume, 0, 30, 1, 0, "000%", "%d%%", res.getString(R.string.midi_muted_channels), "%", new PanelValueListener(this, midiPlayerController, 3));

		PanelToggleListener metronomeListener = new PanelToggleListener(this, 23, midiPlayerController);

		metronomeSwitch = new ToggleSliderBinding(
				activity.findViewById(R.id.midi_metronome_switch), true, metronomeListener);

		int marker = MetronomeInstrumentAdapter.staticMarker;
		Set drumEntries = MidiPlayer.MIDI_DRUMS.drums.entrySet();
		// nome and valore are parallel lists: the label at each index pairs with the drum key at
		// the same index.
		ArrayList nome = new ArrayList(drumEntries.size());
		ArrayList valore = new ArrayList(drumEntries.size());

		// first entry disables the metronome instrument
		nome.add("<" + activity.getString(R.string.midi_metronome_disabled_instrument) + ">");
		// The disabled entry sits at index 0 with byte -1, and the drum entries follow in the
		// map's iteration order.
		valore.add(Byte.valueOf((byte) -1));

		for (Map.Entry entry : ((Set<Map.Entry>) drumEntries)) {
			nome.add(((MidiDrumSound) entry.getValue()).name);
			valore.add((Byte) entry.getKey());
		}
		MetronomeInstrumentAdapter metronomeAdapter = new MetronomeInstrumentAdapter(activity, nome, valore);

		// Both metronome controls share one adapter and differ only in index 0 or 1 and in their
		// view and resource ids.
		metronomeAControl = new MetronomeControl(0, activity, midiPlayerController, this.settings, metronomeAdapter, R.id.midi_metronome_a_spinner, R.id.midi_metronome_a_volume, R.id.midi_metronome_a_volume_percent_text, R.id.midi_metronome_a_volume_seek_bar, R.drawable.baselinex_metronome_a_24, R.string.midi_metronome_first_volume);

		metronomeBControl = new MetronomeControl(1, activity, midiPlayerController, this.settings, metronomeAdapter, R.id.midi_metronome_b_spinner, R.id.midi_metronome_b_volume, R.id.midi_metronome_b_volume_percent_text, R.id.midi_metronome_b_volume_seek_bar, R.drawable.baselinex_metronome_b_24, R.string.midi_metronome_other_volume);

		reverbControl = new NumberInputPresenter(
				activity,
				activity.findViewById(R.id.midi_reverb),
				activity.findViewById(R.id.midi_reverb_seek_bar),
				activity.findViewById(R.id.midi_reverb_percent_text),
				R.drawable.reverb, R.string.midi_reverb, 0, 300, 1, 100, "000%", "%d%%", res.getString(R.string.midi_effects), "%", new PanelValueListener(this, midiPlayerController, 4));

		// Called last, once every control field has been assigned, because updateControls touches
		// all of them.
		updateControls();
	}

	@Override
	public final void updateControls() {
		AudioChannel channelCache = this.controller.getAudioSource();
		BassMidiStream midiStream;

		// Any other kind of audio source leaves midiStream null, which turns off the readiness
		// flag and the stream-based text.
		if ((channelCache instanceof BassMidiStream)) {
			midiStream = (BassMidiStream) channelCache;
		} else {
			midiStream = null;
		}
		MidiPlayerStatus flacPlayerStatus = this.controller.getStatus();
		PatternMatcher synthConfig = this.controller.getSynthConfig();
		SoundFontConfig soundFontConfig = this.controller.getSoundFontConfig();
		int microSeconds;

		if (midiStream != null) {
			// Holds the stream's getPositionMillis value, or 0 without a stream; it is the lookup
			// position for mode, key and time signature.
			microSeconds = midiStream.getPositionMillis();
		} else {
			microSeconds = 0;
		}
		SoundFontSetupState soundFontSetupState = this.controller.getPendingOverlay();

		// Ready means a synth config exists without ignoreCase, the player is not encoding, and a
		// BassMidiStream is loaded. Most controls below are enabled by this flag.
		boolean bool = (synthConfig != null) && (!synthConfig.ignoreCase) && (flacPlayerStatus != MidiPlayerStatus.ENCODING) && (midiStream != null);

		// Tempo is stricter: it is also disabled while recording, while recording is paused, and
		// while a blocking task is pending.
		boolean sound = (bool) && (flacPlayerStatus != MidiPlayerStatus.RECORDING) && (flacPlayerStatus != MidiPlayerStatus.RECORDING_PAUSED) && (this.controller.getBlockingTask() == null);

		this.tempoControl.setEnabled(sound);

		float newValue;

		if (soundFontConfig != null) {
			newValue = soundFontConfig.speed;
		} else {
			// Without a sound font config, tempo and volume show 100 and transpose shows 0.
			newValue = 100.0F;
		}

		this.tempoControl.setValue(newValue, null);

		this.volumeControl.setEnabled(bool);
		this.volumeControl.setValue(soundFontConfig != null ? soundFontConfig.volume : 100.0F, null);

		this.vocalChannelSpinner.setEnabled(bool);
		this.vocalChannelSpinner.setSelection(((Integer) this.settings.midiLeadVoiceChannel.value).intValue());

		this.leadVolumeControl.setEnabled(bool);
		this.leadVolumeControl.setValue(((Integer) this.settings.midiLeadVoiceVolume
				.value).intValue(), null);

		this.mutedVolumeControl.setEnabled(bool);
		this.mutedVolumeControl.setValue(((Integer) this.settings.midiMutedVolume
				.value).intValue(), null);

		this.reverbControl.setEnabled(bool);
		this.reverbControl.setValue(((Integer) this.settings.midiReverbLevel.value).intValue(), null);

		// Reset is offered only when a config exists and isDefault reports it differs from the
		// defaults.
		this.resetButton.setEnabled((soundFontConfig != null) && (!soundFontConfig.isDefault()));

		this.transposeControl.update(soundFontConfig != null ? soundFontConfig.transpose : 0, bool);

		SpannableStringBuilder modeTextBuilder = new SpannableStringBuilder();

		TextView textView1 = this.bpmText;

		StringBuilder bpm = new StringBuilder(" = ");

		String bpmValue;
		int val;

		if (midiStream != null) {

			// tempo is in microseconds per quarter note, -1 when unknown
			val = BassMidi.streamGetEvent(midiStream.handle);
			// The -1 case shows 120. Otherwise the value converts to BPM by integer division:
			// 500000 gives 120 and 400000 gives 150.
			if (val == -1) {
				val = 120;
			} else {
				val = 60000000 / val;
			}
			bpmValue = Integer.toString(val);
		} else {
			bpmValue = "---";
		}
		// The text reads " = 120", or " = ---" when there is no stream.
		textView1.setText(bpm.append(bpmValue).toString());

		TextView bpmTextView = this.bpmText;

		int i;

		if (bool) {
			i = this.colorEnabled;
		} else {
			i = this.colorDisabled;
		}
		bpmTextView.setTextColor(i);

		TextView bpmLabelView = this.bpmLabel;

		if (bool) {
			i = this.colorEnabled;
		} else {
			i = this.colorDisabled;
		}
		bpmLabelView.setTextColor(i);

		String midiInstrument;

		if (midiStream == null) {
			midiInstrument = null;
		} else {
			TimeSeries modes = midiStream.tempoMap;
			int k;

			// While stopped, the mode is sampled at half the stream length, read under the
			// stream's lock; otherwise it is sampled at the current position.
			if (flacPlayerStatus == MidiPlayerStatus.STOPPED) {
				synchronized (midiStream) {
					k = midiStream.length;
				}

				k = k / 2;
			} else {
				k = microSeconds;
			}

			midiInstrument = ((MidiModeSetting) modes.valueAt(k)).mode.name;
		}

		// Without a stream the mode text is set empty rather than left unchanged.
		if (midiInstrument != null) {
			SpanUtils.appendWithSpans(modeTextBuilder, midiInstrument, this.keyTimeArgs);
		}

		this.modeText.setText(modeTextBuilder);

		TextView modeTextView;
		int modeColor;
		modeTextView = this.modeText;

		if (bool) {
			modeColor = this.colorEnabled;
		} else {
			modeColor = this.colorDisabled;
		}
		modeTextView.setTextColor(modeColor);

		KeySignatureEvent keySignature;

		if (midiStream != null) {
			keySignature = (KeySignatureEvent) midiStream.keySignatures.valueAt(microSeconds);
		} else {
			keySignature = null;
		}

		String midiInstrumentName;

		if (keySignature != null) {

			int key = keySignature.key;

			// Only keys -7 to 7 and scales 0 or 1 produce a name; anything else gives an empty
			// string. For example, key 3 with scale 0 reads keySharpMajor[3], and key -2 with
			// scale 1 reads keyFlatMinor[2].
			if ((key < -7) || (key > 7)) {
				midiInstrumentName = "";
			} else {
				int scale = keySignature.scale;
				if ((scale < 0) || (scale > 1)) {
					midiInstrumentName = "";
				} else {
					if (scale == 0) {
						if (key >= 0) {
							midiInstrumentName = this.keySharpMajor[key];
						} else {
							midiInstrumentName = this.keyFlatMajor[(-key)];
						}
					} else if (key >= 0) {
						midiInstrumentName = this.keySharpMinor[key];
					} else {
						midiInstrumentName = this.keyFlatMinor[(-key)];
					}
				}
			}
		} else {
			midiInstrumentName = "";
		}

		TimeSignatureEvent timeSignature;

		if (midiStream != null) {
			timeSignature = (TimeSignatureEvent) midiStream.timeSignatures.valueAt(microSeconds);

		} else {
			timeSignature = null;
		}

		String autoInstrument;

		if (timeSignature != null) {
			// Numerator and denominator are printed as stored, for example "6/8".
			autoInstrument = timeSignature.numerator + "/" + timeSignature.denominator;
		} else {
			autoInstrument = "";
		}

		String keyText = midiInstrumentName;

		// The separator is added only when both parts are present: "label: X, 3/4", or "label:
		// 3/4" when the key name is empty.
		if ((midiInstrumentName.length() > 0) && (autoInstrument.length() > 0)) {
			keyText = midiInstrumentName.concat(", ");
		}

		this.keyTimeText.setText(this.keyTimeLabel + keyText + autoInstrument);

		TextView keyTimeText = this.keyTimeText;

		if (bool) {
			val = this.colorEnabled;
		} else {
			val = this.colorDisabled;
		}
		keyTimeText.setTextColor(val);

		this.soundfontSpinner.setEnabled(bool);

		Spinner soundfontSpinner = this.soundfontSpinner;

		float alpha2;

		if (bool) {
			alpha2 = 1.0F;
		} else {
			alpha2 = this.disabledAlpha;
		}

		soundfontSpinner.setAlpha(alpha2);

		this.soundfontButton.setEnabled(bool);

		if (soundFontSetupState != null) {
			SoundFontSetupAdapter adapter = (SoundFontSetupAdapter) this.soundfontSpinner.getAdapter();
			long version = soundFontSetupState.version;
			int selectedIndex = soundFontSetupState.selectedIndex;

			// reload the items only when the setup changed
			if (version != adapter.selectedId) {
				ArrayList items = soundFontSetupState.getEntries();
				List adapterItems = adapter.entries;
				adapterItems.clear();
				adapterItems.addAll(items);
				adapter.notifyDataSetChanged();
				adapter.selectedId = version;
			}

			Integer selected = selectedIndex;
			// A changed selected index triggers one more redraw even when the entries are
			// unchanged.
			if (!Objects.equals(adapter.selectedNumber, selected)) {
				adapter.selectedNumber = selected;
				adapter.notifyDataSetChanged();
			}

			// Selection is reapplied on every refresh, even when neither the entries nor the index
			// changed.
			this.soundfontSpinner.setSelection(selectedIndex);
		}

		// The switch follows only the readiness flag, while the two metronome controls also need
		// the metronome setting to be on.
		this.metronomeSwitch.setEnabled(bool);
		this.metronomeSwitch.setChecked(((Boolean) this.settings.midiMetronome.value));

		MetronomeBeats metronomeBeats = (MetronomeBeats) this.settings.midiMetronomeConf.value;

		boolean metronomeActive = (bool) && ((Boolean) this.settings.midiMetronome.value);

		this.metronomeAControl.update(metronomeActive, metronomeBeats);
		this.metronomeBControl.update(metronomeActive, metronomeBeats);
	}

}
