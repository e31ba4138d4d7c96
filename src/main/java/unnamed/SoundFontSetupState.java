package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.midi.midiplayer.impl.SoundFontConfigStorage;
import it.selvitia.midi.midiplayer.impl.SoundFontConfiguration;
import it.selvitia.midi.midiplayer.impl.SoundFontMapping;
import it.selvitia.midi.midiplayer.impl.SoundFontSetup$SoundFontSetupEntry;
import it.selvitia.util.file.StorageItemDocument;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The SoundFonts the player uses: those of the selected setup, loaded in the background, and the
 * mapping of their presets. Each change of the loaded fonts raises version and is applied to the
 * playing MIDI stream.
 */
public final class SoundFontSetupState {

    /**
     * Told when the loaded SoundFonts have changed.
     */
    public interface Listener {
        void onSoundFontsChanged();
    }

    public final MidiPlayerService player;

    public final Context context;

    public final AppPreferences preferences;

    /**
     * Folder of the built-in sound set. The built-in set comes from an asset this build does not
     * hold, so only the SoundFonts the user adds are used.
     */
    public final File assetDir;

    /**
     * Built-in SoundFont under the user fonts, or null when there is none.
     */
    public PresetGroup presetGroup;

    /**
     * Loaded SoundFonts of the setup, in priority order, or null when there are none.
     */
    public List<SoundFontEntry> soundFonts;

    /**
     * Load in progress, or null.
     */
    public SoundFontLoadTask pendingTask;

    /**
     * Raised at every change of the loaded fonts.
     */
    public int version;

    /**
     * The stored setups.
     */
    public SoundFontSetup setup;

    /**
     * Entries of the stored setups, as the setup lists show them.
     */
    public ArrayList<SoundFontSetup$SoundFontSetupEntry> entries = new ArrayList<>();

    /**
     * Index of the selected setup.
     */
    public int selectedIndex;

    /**
     * Presets of the loaded fonts.
     */
    public SoundFontMapping mapping = new SoundFontMapping(null);

    public Listener listener;

    public SoundFontSetupState(MidiPlayerService player, Context context, AppPreferences preferences, File assetDir, Integer setupIndex) {
        this.player = player;
        this.context = context;
        this.preferences = preferences;
        this.assetDir = assetDir;
        this.listener = new SetupChangeListener(player);
        selectSetup(setupIndex);
    }

    /**
     * Told by the player: observers see the new fonts.
     */
    private static final class SetupChangeListener implements Listener {
        private final MidiPlayerService player;

        SetupChangeListener(MidiPlayerService player) {
            this.player = player;
        }

        @Override
        public void onSoundFontsChanged() {
            if (player != null)
                player.notifyChanged();
        }
    }

    /**
     * Loads the SoundFonts of a stored setup in place of the current ones. A setup that cannot be
     * read leaves no SoundFont.
     */
    public final void selectSetup(Integer setupIndex) {
        List<SoundFontConfiguration> configurations = Collections.emptyList();
        try {
            setup = new SoundFontConfigStorage(context).readConfiguration();
            // No stored configuration yet (first start): the eight setups start empty.
            if (setup == null)
                setup = new SoundFontSetup((ArrayList) null);
            entries = new ArrayList<SoundFontSetup$SoundFontSetupEntry>(setup.soundFontSetupEntries);
            SoundFontSetup$SoundFontSetupEntry entry = setupIndex != null ? setup.getEntry(setupIndex) : null;
            if (entry != null && entry.getSoundFontConfigurationList() != null)
                configurations = entry.getSoundFontConfigurationList();
        } catch (Exception e) {
            if (DebugFlags.enabled)
                Log.i("SoundFontSetupState", "No SoundFont setup to load: " + e);
        }

        SoundFontLoadTask task = new SoundFontLoadTask(this);
        task.insertIndex = -1;
        task.selectedId = setupIndex;
        SoundFontLoadTask previous = pendingTask;
        pendingTask = task;
        if (previous != null)
            previous.cancel(true);
        task.execute((Object[]) configurations.toArray(new SoundFontConfiguration[0]));
    }

    /**
     * Entries of the stored setups.
     */
    public final ArrayList<SoundFontSetup$SoundFontSetupEntry> getEntries() {
        return entries;
    }

    /**
     * The loaded SoundFonts as a new list, empty when there are none (the SoundFont list shows
     * them).
     */
    public final ArrayList<SoundFontEntry> getSoundFonts() {
        return soundFonts != null ? new ArrayList<>(soundFonts) : new ArrayList<>();
    }

    /**
     * Puts the given loaded SoundFonts (the same ones reordered, or fewer) in place of the current
     * ones: the presets are mapped again and the player uses them.
     */
    public final void setSoundFonts(List<?> entries) {
        ArrayList<SoundFontEntry> list = new ArrayList<>();
        for (Object entry : entries)
            list.add((SoundFontEntry) entry);
        soundFonts = list.isEmpty() ? null : list;
        mapping = new SoundFontMapping(soundFonts);
        refresh();
        listener.onSoundFontsChanged();
    }

    /**
     * The configurations of the loaded SoundFonts, in order.
     */
    public final ArrayList<SoundFontConfiguration> getConfigurations() {
        ArrayList<SoundFontConfiguration> configurations = new ArrayList<>();
        if (soundFonts != null) {
            for (SoundFontEntry entry : soundFonts)
                configurations.add(entry.configuration);
        }
        return configurations;
    }

    /**
     * Opens each SoundFont in BASSMIDI and reads its presets. Runs in the background. A font that
     * cannot be opened gets an entry without presets.
     */
    public final List<SoundFontEntry> loadSoundFonts(List<SoundFontConfiguration> configurations) {
        ArrayList<SoundFontEntry> entries = new ArrayList<>();
        for (SoundFontConfiguration configuration : configurations) {
            PresetGroup group = null;
            try {
                group = openSoundFont(configuration.uri);
            } catch (Exception e) {
                if (DebugFlags.enabled)
                    Log.w("SoundFontSetupState", "Unable to load SoundFont " + configuration.uri, e);
            }
            entries.add(new SoundFontEntry(configuration, group));
        }
        return entries;
    }

    private PresetGroup openSoundFont(Uri uri) throws Exception {
        int handle;
        if ("file".equals(uri.getScheme()))
            handle = BassMidi.fontInitUser(new ByteArrayFileProcs(Files.readAllBytes(new File(uri.getPath()).toPath())), 0);
        else
            handle = BassMidi.fontInitUser(new DocumentFileProcs(new StorageItemDocument(uri, null)), 0);
        if (handle == 0)
            throw new Exception("BASSMIDI could not open the SoundFont, err=" + BassLogger.getErrorCode());

        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null)
                throw new Exception("Unable to read " + uri);
            return PresetGroup.read(in, handle, uri);
        } catch (Exception e) {
            new PresetGroup(handle, uri, null).release();
            PresetGroup.releaseUnused();
            throw e;
        }
    }

    /**
     * Sets the loaded fonts on the playing MIDI stream and on the synthesizer.
     */
    public final void refresh() {
        AudioChannel current = player != null ? player.currentPlayer : null;
        if (current instanceof BassMidiStream)
            applySoundFonts((BassMidiStream) current, false);

        SynthStream synth = player != null ? player.synthStream : null;
        if (synth != null) {
            SoundFontMapping currentMapping = mapping;
            synth.loadSoundFont(currentMapping != null ? currentMapping.presetMap : Collections.emptyMap(),
                    new KindedHolder(0, synth.mode), presetGroup, null, true);
        }
    }

    /**
     * Sets the loaded fonts on a MIDI stream, mapping each preset onto the patches of the
     * stream's MIDI mode; with preload, the samples are loaded now.
     */
    public final void applySoundFonts(BassMidiStream stream, boolean preload) {
        SoundFontMapping currentMapping = mapping;
        stream.loadSoundFont(currentMapping != null ? currentMapping.presetMap : Collections.emptyMap(),
                new KindedHolder(0, stream.midiMode), presetGroup, null, preload);
    }
}
