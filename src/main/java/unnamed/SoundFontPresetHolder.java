package unnamed;

import it.selvitia.midi.play.SoundFontPreset;

/**
 * Ties one preset to its group and display name; every field is final and set once.
 */
public final class SoundFontPresetHolder {
    /**
     * Construct an instance.
     *
     * @param owner the container group.
     * @param bank the SoundFont bank.
     * @param presetNumber the SoundFont preset number.
     * @param name the preset name. 
     */
    public SoundFontPresetHolder(PresetGroup owner, short bank, short presetNumber, String name) {
        this.owner = owner;
        // Built here from the raw bank and preset numbers, so callers never pass a
        // SoundFontPreset.
        preset = new SoundFontPreset(bank, presetNumber);
        this.name = name;
    }

    /**
     * The immutable SoundFont preset.
     */
    public final SoundFontPreset preset;

    /**
     * The preset name.
     */
    public final String name;

    /**
     * The container group.
     */
    public final PresetGroup owner;
}
