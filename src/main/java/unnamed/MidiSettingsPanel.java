/*
 * Builds one settings panel in either of two layouts chosen by variant. A variant of 1 wires the
 * output-display checkboxes and a note fade-out slider. Any other value wires karaoke volume,
 * delay, normalization and effect controls. Each control is paired with a listener that carries
 * this panel and a small index telling it which control fired. The seven control fields are reused
 * across both layouts with different concrete types, so refreshState casts them by variant. Both
 * constructor paths end by calling refreshState, which copies stored settings, or the live synth
 * snapshot when playback allows, into the widgets.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.R;
import it.selvitia.midi.midiplayer.impl.MidiPlayerStatus;
import it.selvitia.midi.midiplayer.impl.SoundFontMapping;
import it.selvitia.midi.play.FxDamp;

import java.util.ArrayList;

public final class MidiSettingsPanel extends ControlsPanel {
    /**
     * Typed as Object because it holds an FxSelectorBinder in the karaoke layout and a
     * ToggleSliderBinding in the output layout; the chorus and reverb fields below follow the same
     * pattern.
     */
    public final Object dampControl;
    public final Object chorusControl;
    public final Object reverbControl;
    /**
     * An FxControlBinder for the karaoke equalizer, or the active-voices ToggleSliderBinding in
     * the output layout.
     */
    public final Object equalizerControl;
    /**
     * A ToggleSliderBinding in both layouts: the audio normalization checkbox for karaoke, the
     * channel-info checkbox for output.
     */
    public final ToggleSliderBinding normalizeControl;
    /**
     * Karaoke volume slider or output note fade-out slider; it is a NumberInputPresenter either
     * way.
     */
    public final NumberInputPresenter levelSlider;
    /**
     * Holds a NumberInputPresenter for the karaoke delay but a ToggleSliderBinding for the
     * channel-configuration checkbox, so every use must cast by variant.
     */
    public final SettingControl delaySlider;
    /**
     * The constructor treats 1 as output and anything else as karaoke, while refreshState treats 0
     * as karaoke and anything else as output.
     */
    public final int variant;

    public MidiSettingsPanel(MidiActivityMain midiActivityMain, MidiPlayerController midiPlayerController, int variant) {
        // Variant 1 maps to the output navigation item and every other value maps to the karaoke
        // one.
        super(midiActivityMain, midiPlayerController, variant == 1 ? R.id.nav_output : R.id.nav_karaoke);
        this.variant = variant;
        switch (variant) {
            default:
                PanelAction normalizationAction = new PanelAction(this, 22, midiPlayerController);
                CompoundButton checkBox = (CompoundButton) midiActivityMain.findViewById(R.id.karaoke_audio_normalization);
                this.normalizeControl = new ToggleSliderBinding(checkBox, true, normalizationAction);
                ImageView imageView = (ImageView) midiActivityMain.findViewById(R.id.karaoke_volume);
                Slider seekBar = midiActivityMain.findViewById(R.id.karaoke_volume_seek_bar);
                TextView textView = midiActivityMain.findViewById(R.id.karaoke_volume_percent_text);
                // The upper bound AudioVolumeUtils.current.maxVolume is read once into an int
                // here, at construction.
                int maxVolume = AudioVolumeUtils.current.maxVolume;
                String string = midiActivityMain.getString(R.string.karaoke_playback_adjustments);
                KaraokeValueListener volumeListener = new KaraokeValueListener(this, midiPlayerController, 0);
                // In the matching position the delay slider passes its stored value, so 100 is
                // this slider's starting value until refreshState overwrites it with the snapshot
                // gain; "%d%%" displays 85 as "85%".
                this.levelSlider = new NumberInputPresenter(midiActivityMain, imageView, seekBar, textView, R.drawable.baseline_volume_up_30, R.string.midi_volume, 0, maxVolume, 1, 100, "000%", "%d%%", string, "%", volumeListener);
                ImageView imageView2 = (ImageView) midiActivityMain.findViewById(R.id.karaoke_delay);
                Slider seekBar2 = midiActivityMain.findViewById(R.id.karaoke_delay_seek_bar);
                TextView textView2 = midiActivityMain.findViewById(R.id.karaoke_delay_text);
                // Unboxing the stored setting: a null value here would throw NullPointerException.
                int value = (Integer) this.settings.karaokeDelay.value;
                string = midiActivityMain.getString(R.string.karaoke_playback_adjustments);
                KaraokeValueListener delayListener = new KaraokeValueListener(this, midiPlayerController, 1);
                // The delay is bounded by 0 and 400 and displayed with "%d ms", so 120 shows as
                // "120 ms".
                this.delaySlider = new NumberInputPresenter(midiActivityMain, imageView2, seekBar2, textView2, R.drawable.baseline_timer_30, R.string.karaoke_track_delay, 0, 400, 20, value, "000 ms", "%d ms", string, "ms", delayListener);
                CompoundButton checkBox2 = (CompoundButton) midiActivityMain.findViewById(R.id.karaoke_damp_switch);
                Spinner spinner = (Spinner) midiActivityMain.findViewById(R.id.karaoke_damp_spinner);
                ImageView imageView3 = (ImageView) midiActivityMain.findViewById(R.id.karaoke_damp_config);
                // Indices 0 to 3 tell each FxToggleListener whether damp, chorus, reverb or
                // equalizer fired, so one listener class serves all four.
                FxToggleListener dampListener = new FxToggleListener(this, 0);
                Errors errors = new Errors(7);
                ArrayList dampValues = FxDamp.VALUES;
                // Damp takes FxDamp.VALUES as its choice list and the effect id 65544, the same id
                // refreshState reads for it from the snapshot.
                this.dampControl = new FxSelectorBinder(midiActivityMain, R.id.karaoke_damp_switch, checkBox2, spinner, imageView3, true, dampListener, errors, dampValues, 65544);
                CompoundButton checkBox3 = (CompoundButton) midiActivityMain.findViewById(R.id.karaoke_chorusdx8_switch);
                Spinner spinner2 = (Spinner) midiActivityMain.findViewById(R.id.karaoke_chorusdx8_spinner);
                ImageView imageView4 = (ImageView) midiActivityMain.findViewById(R.id.karaoke_chorusdx8_config);
                FxToggleListener chorusListener = new FxToggleListener(this, 1);
                this.chorusControl = new FxSelectorBinder(midiActivityMain, R.id.karaoke_chorusdx8_switch, checkBox3, spinner2, imageView4, true, chorusListener, 0);
                CompoundButton checkBox4 = (CompoundButton) midiActivityMain.findViewById(R.id.karaoke_reverb_switch);
                Spinner spinner3 = (Spinner) midiActivityMain.findViewById(R.id.karaoke_reverb_spinner);
                ImageView imageView5 = (ImageView) midiActivityMain.findViewById(R.id.karaoke_reverb_config);
                FxToggleListener reverbListener = new FxToggleListener(this, 2);
                this.reverbControl = new FxSelectorBinder(midiActivityMain, R.id.karaoke_reverb_switch, checkBox4, spinner3, imageView5, true, reverbListener, 2);
                String string2 = midiActivityMain.getString(R.string.karaoke_equalizer);
                FxToggleListener equalizerListener = new FxToggleListener(this, 3);
                this.equalizerControl = new FxControlBinder(midiActivityMain, string2, R.id.karaoke_equalizer_switch, R.id.karaoke_equalizer, true, equalizerListener);
                // Called only after every final field is assigned, because refreshState reads all
                // of the control fields.
                refreshState();
                return;
            case 1:
                // Indices 0 to 5 tell each OutputOptionListener which of the six checkboxes it
                // serves.
                OutputOptionListener optionListener = new OutputOptionListener(this, midiActivityMain, 0);
                CompoundButton checkBox5 = (CompoundButton) midiActivityMain.findViewById(R.id.output_show_channel_info);
                this.normalizeControl = new ToggleSliderBinding(checkBox5, true, optionListener);
                OutputOptionListener optionListener2 = new OutputOptionListener(this, midiActivityMain, 1);
                CompoundButton checkBox6 = (CompoundButton) midiActivityMain.findViewById(R.id.output_show_channel_configuration);
                this.delaySlider = new ToggleSliderBinding(checkBox6, true, optionListener2);
                OutputOptionListener optionListener3 = new OutputOptionListener(this, midiActivityMain, 2);
                CompoundButton checkBox7 = (CompoundButton) midiActivityMain.findViewById(R.id.output_show_channel_used);
                this.dampControl = new ToggleSliderBinding(checkBox7, true, optionListener3);
                OutputOptionListener optionListener4 = new OutputOptionListener(this, midiActivityMain, 3);
                CompoundButton checkBox8 = (CompoundButton) midiActivityMain.findViewById(R.id.output_show_instrument_codes);
                this.chorusControl = new ToggleSliderBinding(checkBox8, true, optionListener4);
                OutputOptionListener optionListener5 = new OutputOptionListener(this, midiActivityMain, 4);
                CompoundButton checkBox9 = (CompoundButton) midiActivityMain.findViewById(R.id.output_show_instrument_names_from_soundfont);
                this.reverbControl = new ToggleSliderBinding(checkBox9, true, optionListener5);
                OutputOptionListener optionListener6 = new OutputOptionListener(this, midiActivityMain, 5);
                CompoundButton checkBox10 = (CompoundButton) midiActivityMain.findViewById(R.id.output_show_voices_active);
                this.equalizerControl = new ToggleSliderBinding(checkBox10, true, optionListener6);
                Slider seekBar3 = midiActivityMain.findViewById(R.id.note_fade_out_seek_bar);
                TextView textView3 = midiActivityMain.findViewById(R.id.note_fade_out_percent_text);
                FadeOutListener fadeOutListener = new FadeOutListener(this);
                // The fade-out slider is bounded by 0 and 200 and displays "%d ms"; its value
                // comes from outputNoteFadeOutDelay in refreshState.
                this.levelSlider = new NumberInputPresenter(midiActivityMain, seekBar3, textView3, 0, 200, 10, "000 ms", "%d ms", true, fadeOutListener);
                refreshState();
                return;
        }
    }

    @Override
    public final void refreshState() {
        // z becomes the enabled state for every karaoke control; it starts true and is cleared by
        // any blocking condition.
        boolean z = true;
        switch (this.variant) {
            case 0:
                MidiPlayerStatus status = this.player.getStatus();
                PatternMatcher synthConfig = this.player.getSynthConfig();
                // Controls are disabled when there is no playback session, no synth configuration,
                // the configuration's ignoreCase flag is set, or the player is encoding.
                if (this.player.getPlaybackSession() == null || synthConfig == null || synthConfig.ignoreCase || status == MidiPlayerStatus.ENCODING) {
                    z = false;
                }
                // Defaults come from stored settings; when controls are enabled, the
                // configuration's matcherPool snapshot replaces them, so the widgets show what the
                // running synth holds.
                MidiSettingsSnapshot midiSettingsSnapshot = new MidiSettingsSnapshot(this.settings);
                if (synthConfig != null && z) {
                    midiSettingsSnapshot = (MidiSettingsSnapshot) synthConfig.matcherPool;
                }
                this.levelSlider.setEnabled(z);
                // Gain comes from the chosen snapshot, while the delay and normalization below
                // always come from stored settings.
                this.levelSlider.setValue(midiSettingsSnapshot.gain, null);
                ((NumberInputPresenter) this.delaySlider).setEnabled(z);
                ((NumberInputPresenter) this.delaySlider).setValue((Integer) this.settings.karaokeDelay.value, null);
                NumberInputPresenter delayPresenter = (NumberInputPresenter) this.delaySlider;
                // referenceValue is set before applyValue re-runs with the slider's current
                // position, so that call works against the stored delay rather than the previous
                // reference.
                delayPresenter.referenceValue = ((Integer) this.settings.karaokeDelay.value).intValue();
                delayPresenter.applyValue(delayPresenter.slider.getValue(), null);
                this.normalizeControl.setEnabled(z);
                // Each effect control that follows receives z together with the snapshot's enabled
                // state and value for its effect id.
                this.normalizeControl.setChecked((Boolean) this.settings.karaokeAudioNormalization.value);
                ((FxSelectorBinder) this.dampControl).update(z, midiSettingsSnapshot.effects.isEnabled(65544), midiSettingsSnapshot.effects.get(65544));
                ((FxSelectorBinder) this.chorusControl).update(z, midiSettingsSnapshot.effects.isEnabled(0), midiSettingsSnapshot.effects.get(0));
                ((FxSelectorBinder) this.reverbControl).update(z, midiSettingsSnapshot.effects.isEnabled(8), midiSettingsSnapshot.effects.get(8));
                ((FxControlBinder) this.equalizerControl).update(z, midiSettingsSnapshot.effects.isEnabled(65540), midiSettingsSnapshot.effects.get(65540));
                return;
            default:
                // In the output layout, each checkbox mirrors one stored boolean setting through
                // the casts of the shared fields set in the constructor's variant 1 branch.
                this.normalizeControl.setChecked((Boolean) this.settings.outputInstrumentNames.value);
                ((ToggleSliderBinding) this.delaySlider).setChecked((Boolean) this.settings.outputShowChannelConfiguration.value);
                ((ToggleSliderBinding) this.dampControl).setChecked((Boolean) this.settings.outputOnlyUsedChannels.value);
                ((ToggleSliderBinding) this.chorusControl).setChecked((Boolean) this.settings.outputInstrumentCodes.value);
                ((ToggleSliderBinding) this.reverbControl).setChecked((Boolean) this.settings.outputInstrumentFromSoundfont.value);
                // The soundfont-names checkbox is enabled only when a pending overlay exists and
                // its mapping's presetMap is non-empty.
                SoundFontSetupState pendingOverlay = this.player.getPendingOverlay();
                SoundFontMapping soundFont;
                if (pendingOverlay != null) {
                    soundFont = pendingOverlay.mapping;
                } else {
                    soundFont = null;
                }
                ((ToggleSliderBinding) this.reverbControl).setEnabled(soundFont != null && !soundFont.presetMap.isEmpty());
                // The fade-out presenter receives the stored millisecond value unboxed; a null
                // setting would throw here.
                this.levelSlider.setValue(((Integer) this.settings.outputNoteFadeOutDelay.value).intValue(), null);
                ((ToggleSliderBinding) this.equalizerControl).setChecked((Boolean) this.settings.outputVoicesActive.value);
                return;
        }
    }
}
