package it.selvitia.midi.midiprogram;

/**
 * MIDI system modes, which decide how bank select messages pick an instrument. The order matters:
 * lists of presets filter by ordinal.
 */
public enum MidiMode
{
    GM("GM", 0, 0),
    GM2("GM2", 121, 120),
    GS("GS", 0, 0),
    XG("XG", 0, 127),
    NONE("", 0, 0);

    /**
     * Mode used when a file does not select one.
     */
    public static final MidiMode DEFAULT = GM;

    /**
     * Name shown to the user.
     */
    public final String name;

    /**
     * Bank MSB of the melodic instruments.
     */
    public final int melodicMsb;

    /**
     * Bank MSB that selects the drum kits, or 0 when the mode has none.
     */
    public final int drumMsb;

    MidiMode(String name, int melodicMsb, int drumMsb)
    {
        this.name = name;
        this.melodicMsb = melodicMsb;
        this.drumMsb = drumMsb;
    }
}
