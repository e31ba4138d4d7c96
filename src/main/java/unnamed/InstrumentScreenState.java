/*
 * Holds persisted player settings in a store named "midisettings". Each field is a typed
 * preference that receives this store, its own key and usually a default. The settings cover last
 * opened items, lyrics display, MIDI and karaoke mixing, effect chains, output panel options and
 * encoder configurations. onUpgrade seeds the lyrics charset from the device language when it is
 * called with version code 0.
 */
package unnamed;

import android.util.Log;

import it.selvitia.midi.midiplayer.impl.MidiEncoderConfiguration$EncoderConfiguration;
import it.selvitia.midi.play.FxChorusDX8;
import it.selvitia.midi.play.FxDamp;
import it.selvitia.midi.play.FxEqualizer;
import it.selvitia.midi.play.FxPitchShift;
import it.selvitia.midi.play.FxReverbDX8;
import it.selvitia.midi.text.TextEncoding;
import it.selvitia.midi.text.TextFace;

import java.util.Locale;

/**
 * Field initializers run after super("midisettings") returns, so every preference is handed a
 * store whose name is already set.
 */
public final class InstrumentScreenState extends PreferenceStore {
    /**
     * The storage item preferences are built with only a key and no default argument.
     */
    public final ObjectPreference lastLocalStorageItem = new ObjectPreference(this, "last_local_storageitem");
    public final StringConsentField lastStorageFile = new StringConsentField(this, "last_storage_file", "");
    public final ObjectPreference lastSoundfontStorageItem = new ObjectPreference(this, "last_soundfont_storageitem");
    /**
     * The auto flag defaults to true. The explicit charset starts at TextEncoding.DEFAULT, and
     * onUpgrade replaces it for some locales.
     */
    public final BooleanPreference lyricsCharsetAuto = new BooleanPreference(this, "lyrics_charset_auto", Boolean.TRUE);
    public final ObjectPreference lyricsCharset = new ObjectPreference(this, "lyrics_charset", TextEncoding.DEFAULT);
    /**
     * Text size and the highlight and background colours are LyricsTextStyle instances, given 0, 1
     * and 2 as their third argument.
     */
    public final IntegerPreference lyricsTextSize = new LyricsTextStyle(this, "lyrics_textsize", 0);
    public final BooleanPreference lyricsShowChords = new BooleanPreference(this, "lyrics_show_chords", Boolean.TRUE);
    public final ObjectPreference lyricsTextFace = new ObjectPreference(this, "lyrics_textface", TextFace.DEFAULT);
    public final ObjectPreference lyricsTtfStorageItem = new ObjectPreference(this, "lyrics_ttf_storageitem");
    /**
     * The font and background image locations are ClassPreference values built from a key alone,
     * whereas the metronome and encoder preferences also name a stored class and a default.
     */
    public final ClassPreference lyricsTtfUri = new ClassPreference(this, "lyrics_ttf_uri");
    public final BooleanPreference lyricsBold = new BooleanPreference(this, "lyrics_bold", Boolean.FALSE);
    public final BooleanPreference lyricsItalic = new BooleanPreference(this, "lyrics_italic", Boolean.FALSE);
    public final BooleanPreference lyricsTextUseWhiteColor = new BooleanPreference(this, "lyrics_text_use_white_color", Boolean.TRUE);
    public final IntegerPreference lyricsTextHighlightColor = new LyricsTextStyle(this, "lyrics_text_highlight_color", 1);
    public final IntegerPreference lyricsTextBackgroundColor = new LyricsTextStyle(this, "lyrics_text_background_color", 2);
    public final BooleanPreference lyricsUseBackgroundImage = new BooleanPreference(this, "lyrics_use_background_image", Boolean.FALSE);
    public final ClassPreference lyricsBackgroundImageUri = new ClassPreference(this, "lyrics_background_image_uri");
    /**
     * Plain integer settings. The about-dialog version, display mode and last open command each
     * start at 0.
     */
    public final IntegerPreference aboutDialogVersionShown = new IntegerPreference(this, "about_dialog_version_shown", 0);
    public final IntegerPreference displayMode = new IntegerPreference(this, "display_mode", 0);
    public final IntegerPreference lastOpenCommand = new IntegerPreference(this, "last_open_command", 0);
    /**
     * The lead voice channel defaults to 3 and its volume to 100. The muted volume defaults to 0
     * and reverb to 100.
     */
    public final IntegerPreference midiLeadVoiceChannel = new IntegerPreference(this, "midi_lead_voice_channel", 3);
    public final IntegerPreference midiLeadVoiceVolume = new IntegerPreference(this, "midi_lead_voice_volume", 100);
    public final IntegerPreference midiMutedVolume = new IntegerPreference(this, "midi_muted_volume", 0);
    public final IntegerPreference midiReverbLevel = new IntegerPreference(this, "midi_reverb_level", 100);
    public final BooleanPreference midiMetronome = new BooleanPreference(this, "midi_metronome", Boolean.FALSE);
    // General MIDI percussion notes: high and low wood block
    public final ClassPreference midiMetronomeConf = new ClassPreference(this, MetronomeBeats.class, "midi_metronome_conf",
        new MetronomeBeats(new MetronomeBeat[]{new MetronomeBeat((byte) 76, 100), new MetronomeBeat((byte) 77, 100)}));
    /**
     * The index of the selected soundfont setup, starting at 0.
     */
    public final IntegerPreference midiSoundfontSetupIndex = new IntegerPreference(this, "midi_soundfont_setup_index", 0);
    /**
     * Karaoke volume defaults to 100 and delay to 0.
     */
    public final IntegerPreference karaokeVolume = new IntegerPreference(this, "karaoke_volume", 100);
    public final IntegerPreference karaokeDelay = new IntegerPreference(this, "karaoke_delay", 0);
    /**
     * Balance and mute of the karaoke recording, read with the other karaoke values into a
     * MidiSettingsSnapshot.
     */
    public final IntegerPreference karaokeBalance = new IntegerPreference(this, "karaoke_balance", 0);
    public final BooleanPreference karaokeMuted = new BooleanPreference(this, "karaoke_muted", Boolean.FALSE);
    public final BooleanPreference karaokeAudioNormalization = new BooleanPreference(this, "karaoke_audio_normalization", Boolean.FALSE);
    /**
     * Each karaoke effect pairs an enable flag, false by default, with an ObjectPreference holding
     * its parameters from that effect type's DEFAULT. The karaoke chain has damp, chorus, reverb
     * and equalizer.
     */
    public final BooleanPreference karaokeFxDampEnable = new BooleanPreference(this, "karaoke_fx_damp_enable", Boolean.FALSE);
    public final ObjectPreference karaokeFxDamp = new ObjectPreference(this, "karaoke_fx_damp", FxDamp.DEFAULT);
    public final BooleanPreference karaokeFxChorusDx8Enable = new BooleanPreference(this, "karaoke_fx_chorusdx8_enable", Boolean.FALSE);
    public final ObjectPreference karaokeFxChorusDx8 = new ObjectPreference(this, "karaoke_fx_chorusdx8", FxChorusDX8.DEFAULT);
    public final BooleanPreference karaokeFxReverbDx8Enable = new BooleanPreference(this, "karaoke_fx_reverbdx8_enable", Boolean.FALSE);
    public final ObjectPreference karaokeFxReverbDx8 = new ObjectPreference(this, "karaoke_fx_reverbdx8", FxReverbDX8.DEFAULT);
    public final BooleanPreference karaokeFxEqualizerEnable = new BooleanPreference(this, "karaoke_fx_equalizer_enable", Boolean.FALSE);
    public final ObjectPreference karaokeFxEqualizer = new ObjectPreference(this, "karaoke_fx_equalizer", FxEqualizer.DEFAULT);
    /**
     * The audio chain reuses the chorus, reverb and equalizer types and adds pitch shift. Its keys
     * differ from the karaoke keys, so the two chains are stored independently.
     */
    public final BooleanPreference audioFxChorusDx8Enable = new BooleanPreference(this, "audio_fx_chorusdx8_enable", Boolean.FALSE);
    public final ObjectPreference audioFxChorusDx8 = new ObjectPreference(this, "audio_fx_chorusdx8", FxChorusDX8.DEFAULT);
    public final BooleanPreference audioFxReverbDx8Enable = new BooleanPreference(this, "audio_fx_reverbdx8_enable", Boolean.FALSE);
    public final ObjectPreference audioFxReverbDx8 = new ObjectPreference(this, "audio_fx_reverbdx8", FxReverbDX8.DEFAULT);
    public final BooleanPreference audioFxEqualizerEnable = new BooleanPreference(this, "audio_fx_equalizer_enable", Boolean.FALSE);
    public final ObjectPreference audioFxEqualizer = new ObjectPreference(this, "audio_fx_equalizer", FxEqualizer.DEFAULT);
    public final BooleanPreference audioFxPitchShiftEnable = new BooleanPreference(this, "audio_fx_pitch_shift_enable", Boolean.FALSE);
    public final ObjectPreference audioFxPitchShift = new ObjectPreference(this, "audio_fx_pitch_shift", FxPitchShift.DEFAULT);
    public final IntegerPreference programSelectionMode = new IntegerPreference(this, "program_selection_mode", 0);
    /**
     * The aux panel, instrument names and channel configuration flags default to true.
     * Only-used-channels, instrument codes, soundfont instrument names and active voices default
     * to false.
     */
    public final BooleanPreference auxPanelVisible = new BooleanPreference(this, "aux_panel_visible", Boolean.TRUE);
    public final BooleanPreference outputInstrumentNames = new BooleanPreference(this, "output_instrument_names", Boolean.TRUE);
    public final BooleanPreference outputShowChannelConfiguration = new BooleanPreference(this, "output_show_channel_configuration", Boolean.TRUE);
    public final BooleanPreference outputOnlyUsedChannels = new BooleanPreference(this, "output_only_used_channels", Boolean.FALSE);
    public final BooleanPreference outputInstrumentCodes = new BooleanPreference(this, "output_instrument_codes", Boolean.FALSE);
    public final BooleanPreference outputInstrumentFromSoundfont = new BooleanPreference(this, "output_instrument_from_soundfont", Boolean.FALSE);
    /**
     * The note fade-out delay defaults to 50.
     */
    public final IntegerPreference outputNoteFadeOutDelay = new IntegerPreference(this, "output_note_fade_out_delay", 50);
    public final BooleanPreference outputVoicesActive = new BooleanPreference(this, "output_voices_active", Boolean.FALSE);
    /**
     * Save and share each keep their own encoder configuration under separate keys. Both start
     * from MidiEncoderConfiguration$EncoderConfiguration.DEFAULT.
     */
    public final ClassPreference encoderConfigurationSave = new ClassPreference(this, MidiEncoderConfiguration$EncoderConfiguration.class, "encoder_configuration_save",
        MidiEncoderConfiguration$EncoderConfiguration.DEFAULT);
    public final ClassPreference encoderConfigurationShare = new ClassPreference(this, MidiEncoderConfiguration$EncoderConfiguration.class, "encoder_configuration_share",
    MidiEncoderConfiguration$EncoderConfiguration.DEFAULT);
    /**
     * Bound to this store through its constructor, like the preference fields.
     */
    public final MultiHolder accessibilityHelper = new MultiHolder(this);


    /**
     * Passes the store name to PreferenceStore.
     */
    public InstrumentScreenState() {
        super("midisettings");
    }

    @Override
    public final boolean onUpgrade(int versionCode) {
        if (versionCode == 0) {
            // getLanguage returns the language part of the locale alone, so simplified and
            // traditional Chinese locales both give "zh" and both get BIG_5.
            String language = Locale.getDefault().getLanguage();
            // Logging happens only when DebugFlags.enabled is set.
            if (DebugFlags.enabled) {
                // tag is not declared in this class and comes from the superclass.
                Log.i(tag, "Current locale text language: " + language);
            }
            switch (language) {
                case "ja": this.lyricsCharset.setValue(TextEncoding.EUC_JP); break;
                case "ko": this.lyricsCharset.setValue(TextEncoding.EUC_KR); break;
                case "ru": this.lyricsCharset.setValue(TextEncoding.WINDOWS_1251); break;
                case "th": this.lyricsCharset.setValue(TextEncoding.TIS_620); break;
                case "vi": this.lyricsCharset.setValue(TextEncoding.WINDOWS_1258); break;
                case "zh": this.lyricsCharset.setValue(TextEncoding.BIG_5); break;
            }

        }

        return true;
    }
}
