package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import it.selvitia.midi.R;

/**
 * All the app preferences.
 */
public final class AppPreferences extends PreferenceStore {

    /**
     * The preference xml ids.
     */
    public final int[] preferenceXmlIds = {
            R.xml.preferences,
            R.xml.preferences_advanced
    };

    /**
     * Field initializers run after super(null), so every field is attached to a store that has no
     * name of its own.
     */
    public final BooleanPreference autoPlayOnOpen = new BooleanPreference(this, "auto_play_on_open");

    public final BooleanPreference autoNextFile = new BooleanPreference(this, "auto_next_file");

    public final BooleanPreference playlistLoop = new BooleanPreference(this, "playlist_loop");

    public final ListPreference2 screenOn = new ListPreference2(this, "screen_on");

    public final IntegerPreference rewindMs = new IntegerPreference(this, "rewind_ms");

    public final IntegerPreference fastForwardMs = new IntegerPreference(this, "fast_forward_ms");

    public final ListPreference2 delayMode = new ListPreference2(this, "delay_mode");

    public final IntegerPreference delayTimerS = new IntegerPreference(this, "delay_timer_s");

    public final BooleanPreference warnHeadphones = new BooleanPreference(this, "warn_headphones");

    public final BooleanPreference warnDeleteRecording = new BooleanPreference(this, "warn_delete_recording");

    public final BooleanPreference showAllFiles = new BooleanPreference(this, "show_all_files");

    /**
     * Home uri
     */
    public final StringConsentField homeUri = new StringConsentField(this, "home_uri");


    public final BooleanPreference filesModifications = new BooleanPreference(this, "files_modifications");

    public final BooleanPreference directoriesBefore = new BooleanPreference(this, "directories_before");

    public final BooleanPreference soundfontEmbeddedDisable = new BooleanPreference(this, "soundfont_embedded_disable");

    public final ListPreference2 midiPolyphony = new ListPreference2(this, "midi_polyphony");

    public final ListPreference2 devBuffer = new ListPreference2(this, "dev_buffer");

    public final ListPreference2 midiBuffer = new ListPreference2(this, "midi_buffer");

    public final ListPreference2 midiBufferStream = new ListPreference2(this, "midi_buffer_stream");

    /**
     * Disable AAudio
     */
    public final BooleanPreference devDisableAaudio = new BooleanPreference(this, "dev_disable_aaudio");

    /**
     * Midi Rate conversion
     */
    public final StringConsentField midiRateConversion = new StringConsentField(this, "midi_rate_conversion");

    public final BooleanPreference midiExclusiveDrumKeys = new BooleanPreference(this, "midi_exclusive_drum_keys");

    public final BooleanPreference soundfontSbEmulate = new BooleanPreference(this, "soundfont_sb_emulate");

    public final BooleanPreference soundfontNofx = new BooleanPreference(this, "soundfont_nofx");

    public final BooleanPreference soundfontAlternativeStereo = new BooleanPreference(this, "soundfont_alternative_stereo");

    /**
     * Set when ads must not show in this run; no stored preference backs it.
     */
    public boolean adsBlocked;

    public AppPreferences() {
        // With no store name, getPreferences below picks the file itself, using the default
        // preferences name.
        super(null);
    }

    /**
     * Gets the SharedPreferences instance that stores the
     * Preferences.
     *
     * <p>It is guaranteed that preferences default values are set.
     *
     */
    @Override
    public final SharedPreferences getPreferences(Context context) {

        // it is necessary to check all the xml ids, to set default values to all of them
        for (int xmlId : preferenceXmlIds) {

            // These names are recomputed on every pass and give the same file each time.
            String prefsName = context.getPackageName() + "_preferences";
            // This marker file receives the flag after each xml id is inflated. Nothing in this
            // method reads the flag, so both files are inflated on every call.
            SharedPreferences defaultValueSp = context.getSharedPreferences("_has_set_default_values", 0);
            PreferenceManager helper = new PreferenceManager(context);
            helper.setSharedPreferencesName(prefsName);
            // The helper starts with no cached preferences, so it opens the named file itself.
            // Inflating each xml id writes that file's default values. Both ids are needed because
            // each file declares its own preferences.
            helper.inflateFromResource(context, xmlId, null);
            defaultValueSp.edit()
                    .putBoolean("_has_set_default_values", true)
                    .apply();

        }

        // This is the same file the helper filled with defaults, so callers see every default
        // already set.
        String prefsName = context.getPackageName() + "_preferences";
        return context.getSharedPreferences(prefsName, 0);
    }

    @Override
    public final boolean isPreferenceHidden(int preferenceId) {
        // No preference is ever hidden in this store.
        return false;
    }
}
