/*
 * Defines a closed set of instrument families as singletons. The private constructor allows only
 * the seventeen constants, and with no equals override they compare and hash by identity, which
 * the category maps of the program tables rely on. mainCategories refers to the same array object
 * as melodicCategories.
 */
package it.selvitia.midi.midiprogram;

/**
 * A family of General MIDI instruments, used to group the programs in lists.
 */
public final class MidiProgramCategory
{
    /**
     * Keep the constants above the arrays below: static fields initialize in textual order, so an
     * array declared earlier would hold nulls.
     */
    public static final MidiProgramCategory PIANO = new MidiProgramCategory("Piano");
    public static final MidiProgramCategory CHROMATIC_PERCUSSION = new MidiProgramCategory("Chromatic Percussion");
    public static final MidiProgramCategory ORGAN = new MidiProgramCategory("Organ");
    public static final MidiProgramCategory GUITAR = new MidiProgramCategory("Guitar");
    public static final MidiProgramCategory BASS = new MidiProgramCategory("Bass");
    public static final MidiProgramCategory STRINGS = new MidiProgramCategory("Strings");
    public static final MidiProgramCategory ENSEMBLE = new MidiProgramCategory("Ensemble");
    public static final MidiProgramCategory BRASS = new MidiProgramCategory("Brass");
    public static final MidiProgramCategory REED = new MidiProgramCategory("Reed");
    public static final MidiProgramCategory PIPE = new MidiProgramCategory("Pipe");
    public static final MidiProgramCategory SYNTH_LEAD = new MidiProgramCategory("Synth Lead");
    public static final MidiProgramCategory SYNTH_PAD = new MidiProgramCategory("Synth Pad");
    public static final MidiProgramCategory SYNTH_EFFECTS = new MidiProgramCategory("Synth Effects");
    public static final MidiProgramCategory ETHNIC = new MidiProgramCategory("Ethnic");
    public static final MidiProgramCategory PERCUSSIVE = new MidiProgramCategory("Percussive");
    public static final MidiProgramCategory SOUND_EFFECTS = new MidiProgramCategory("Sound Effects");
    /**
     * DRUMS appears only in allCategories, not in the melodic lists; the program tables add it
     * after the sixteen melodic families.
     */
    public static final MidiProgramCategory DRUMS = new MidiProgramCategory("Drum Kits");

    /**
     * The 16 melodic families in General MIDI order; index = program / 8.
     */
    public static final MidiProgramCategory[] melodicCategories = {
        PIANO, CHROMATIC_PERCUSSION, ORGAN, GUITAR, BASS, STRINGS, ENSEMBLE, BRASS,
        REED, PIPE, SYNTH_LEAD, SYNTH_PAD, SYNTH_EFFECTS, ETHNIC, PERCUSSIVE, SOUND_EFFECTS
    };

    /**
     * Categories listed by default: the melodic families.
     */
    public static final MidiProgramCategory[] mainCategories = melodicCategories;

    /**
     * Every category, drum kits included.
     */
    public static final MidiProgramCategory[] allCategories = {
        PIANO, CHROMATIC_PERCUSSION, ORGAN, GUITAR, BASS, STRINGS, ENSEMBLE, BRASS,
        REED, PIPE, SYNTH_LEAD, SYNTH_PAD, SYNTH_EFFECTS, ETHNIC, PERCUSSIVE, SOUND_EFFECTS, DRUMS
    };

    /**
     * toString returns this name, so string concatenation and list views show it.
     */
    public final String name;

    private MidiProgramCategory(String name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
