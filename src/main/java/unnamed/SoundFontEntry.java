package unnamed;

import it.selvitia.midi.midiplayer.impl.SoundFontConfiguration;

/**
 * A SoundFont of the current setup: how the user configured it and, once loaded, its presets.
 * A font that failed to load has no preset group.
 */
public final class SoundFontEntry implements AutoCloseable {

    public final SoundFontConfiguration configuration;

    public final PresetGroup presetGroup;

    public SoundFontEntry(SoundFontConfiguration configuration, PresetGroup presetGroup) {
        this.configuration = configuration;
        this.presetGroup = presetGroup;
    }

    /**
     * Name shown to the user: the name stored in the font, else the last part of its uri.
     */
    public final String getName() {
        if (presetGroup != null && presetGroup.getName() != null && !presetGroup.getName().isEmpty())
            return presetGroup.getName();
        return configuration.uri != null ? configuration.uri.getLastPathSegment() : null;
    }

    /**
     * Releases the font; it is freed once no stream uses it.
     */
    @Override
    public final void close() {
        if (presetGroup != null)
            presetGroup.release();
    }

    @Override
    public String toString() {
        return "SoundFontEntry{" + configuration + ", " + presetGroup + "}";
    }
}
