/*
 * Builds one program per General MIDI instrument and one per drum kit for each MidiMode when the
 * class loads, each carrying that mode's bank MSB. Each program is indexed in programs by a packed
 * long key and listed in programsByMode under its category, in insertion order. A Parcel carries
 * just the key, and reading it back looks the key up in programs, so the result is the shared
 * table entry rather than a new object.
 */
package it.selvitia.midi.midiprogram;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A named MIDI instrument of a mode: its patch and its category. The tables hold the General MIDI
 * instruments and drum kits, with the bank select each mode uses for them.
 */
public final class MidiProgram implements Parcelable
{
    /**
     * A program is written as its key and read back from the tables.
     */
    public static final Parcelable.Creator<MidiProgram> CREATOR = new Parcelable.Creator<MidiProgram>()
    {
        @Override
        public MidiProgram createFromParcel(Parcel in)
        {
            // Looks up the key that writeToParcel wrote; the static block has already filled the
            // tables, because the class finishes initializing before CREATOR can be used.
            return programs.get(in.readLong());
        }

        @Override
        public MidiProgram[] newArray(int size)
        {
            return new MidiProgram[size];
        }
    };

    /**
     * General MIDI level 1 instrument names, by program number.
     */
    private static final String[] GM_NAMES = {
        "Acoustic Grand Piano", "Bright Acoustic Piano", "Electric Grand Piano", "Honky-tonk Piano",
        "Electric Piano 1", "Electric Piano 2", "Harpsichord", "Clavinet",
        "Celesta", "Glockenspiel", "Music Box", "Vibraphone",
        "Marimba", "Xylophone", "Tubular Bells", "Dulcimer",
        "Drawbar Organ", "Percussive Organ", "Rock Organ", "Church Organ",
        "Reed Organ", "Accordion", "Harmonica", "Tango Accordion",
        "Acoustic Guitar (nylon)", "Acoustic Guitar (steel)", "Electric Guitar (jazz)", "Electric Guitar (clean)",
        "Electric Guitar (muted)", "Overdriven Guitar", "Distortion Guitar", "Guitar Harmonics",
        "Acoustic Bass", "Electric Bass (finger)", "Electric Bass (pick)", "Fretless Bass",
        "Slap Bass 1", "Slap Bass 2", "Synth Bass 1", "Synth Bass 2",
        "Violin", "Viola", "Cello", "Contrabass",
        "Tremolo Strings", "Pizzicato Strings", "Orchestral Harp", "Timpani",
        "String Ensemble 1", "String Ensemble 2", "Synth Strings 1", "Synth Strings 2",
        "Choir Aahs", "Voice Oohs", "Synth Choir", "Orchestra Hit",
        "Trumpet", "Trombone", "Tuba", "Muted Trumpet",
        "French Horn", "Brass Section", "Synth Brass 1", "Synth Brass 2",
        "Soprano Sax", "Alto Sax", "Tenor Sax", "Baritone Sax",
        "Oboe", "English Horn", "Bassoon", "Clarinet",
        "Piccolo", "Flute", "Recorder", "Pan Flute",
        "Blown Bottle", "Shakuhachi", "Whistle", "Ocarina",
        "Lead 1 (square)", "Lead 2 (sawtooth)", "Lead 3 (calliope)", "Lead 4 (chiff)",
        "Lead 5 (charang)", "Lead 6 (voice)", "Lead 7 (fifths)", "Lead 8 (bass + lead)",
        "Pad 1 (new age)", "Pad 2 (warm)", "Pad 3 (polysynth)", "Pad 4 (choir)",
        "Pad 5 (bowed)", "Pad 6 (metallic)", "Pad 7 (halo)", "Pad 8 (sweep)",
        "FX 1 (rain)", "FX 2 (soundtrack)", "FX 3 (crystal)", "FX 4 (atmosphere)",
        "FX 5 (brightness)", "FX 6 (goblins)", "FX 7 (echoes)", "FX 8 (sci-fi)",
        "Sitar", "Banjo", "Shamisen", "Koto",
        "Kalimba", "Bagpipe", "Fiddle", "Shanai",
        "Tinkle Bell", "Agogo", "Steel Drums", "Woodblock",
        "Taiko Drum", "Melodic Tom", "Synth Drum", "Reverse Cymbal",
        "Guitar Fret Noise", "Breath Noise", "Seashore", "Bird Tweet",
        "Telephone Ring", "Helicopter", "Applause", "Gunshot"
    };

    /**
     * Drum kits: program numbers and names.
     */
    private static final int[] DRUM_PROGRAMS = {0, 8, 16, 24, 25, 32, 40, 48, 56};
    /**
     * Parallel to DRUM_PROGRAMS: the name at index i belongs to program DRUM_PROGRAMS[i], so both
     * arrays must keep the same length and order.
     */
    private static final String[] DRUM_NAMES = {
        "Standard Kit", "Room Kit", "Power Kit", "Electronic Kit", "Analog Kit",
        "Jazz Kit", "Brush Kit", "Orchestra Kit", "SFX Kit"
    };

    /**
     * Every program of every mode, by {@link #key(MidiMode, boolean, int, int, int)}.
     */
    public static final Map<Long, MidiProgram> programs = new HashMap<>();

    /**
     * Programs of each mode grouped by category, in category and program order.
     */
    public static final Map<MidiMode, LinkedHashMap<MidiProgramCategory, ArrayList<MidiProgram>>> programsByMode = new HashMap<>();

    /**
     * Must stay below programs and programsByMode, because static initializers run in textual
     * order and this block fills those maps. Five modes each get 128 melodic programs and 9 kits,
     * so programs ends with 685 entries with distinct keys.
     */
    static
    {
        for (MidiMode mode : MidiMode.values())
        {
            LinkedHashMap<MidiProgramCategory, ArrayList<MidiProgram>> byCategory = new LinkedHashMap<>();
            for (int p = 0; p < GM_NAMES.length; p++)
            {
                // Eight programs per family; for example, program 37 falls in
                // melodicCategories[4], the bass family.
                MidiProgramCategory category = MidiProgramCategory.melodicCategories[p / 8];
                add(byCategory, new MidiProgram(mode, category, false, new MidiPatch(p, mode.melodicMsb, 0), GM_NAMES[p]));
            }
            for (int i = 0; i < DRUM_PROGRAMS.length; i++)
                add(byCategory, new MidiProgram(mode, MidiProgramCategory.DRUMS, true, new MidiPatch(DRUM_PROGRAMS[i], mode.drumMsb, 0), DRUM_NAMES[i]));
            programsByMode.put(mode, byCategory);
        }
    }

    /**
     * Appends to the category's list, creating it on first use, so the LinkedHashMap orders
     * categories by first appearance: the melodic families, then DRUMS. A second program with an
     * equal key would replace the first in programs but stay in both lists.
     */
    private static void add(LinkedHashMap<MidiProgramCategory, ArrayList<MidiProgram>> byCategory, MidiProgram program)
    {
        ArrayList<MidiProgram> list = byCategory.get(program.category);
        if (list == null)
        {
            list = new ArrayList<>();
            byCategory.put(program.category, list);
        }
        list.add(program);
        programs.put(key(program.mode, program.drum, program.patch.bankMsb, program.patch.bankLsb, program.patch.program), program);
    }

    /**
     * Key of a program in {@link #programs}.
     */
    public static Long key(MidiMode mode, boolean drum, int bankMsb, int bankLsb, int program)
    {
        // Adds 1 to the ordinal so that a null mode (index 0) never collides with GM (index 1).
        int modeIndex = mode == null ? 0 : mode.ordinal() + 1;
        // Mode goes in bits 32 and up, the drum flag at bit 24, MSB at 16, LSB at 8 and program in
        // the low byte; masking turns signed patch bytes back into 0 to 255. For example, GM2
        // melodic program 5 gives 2<<32 | 121<<16 | 5 = 8597864453.
        return Long.valueOf(((long) modeIndex << 32) | ((drum ? 1L : 0L) << 24) | ((bankMsb & 0xffL) << 16) | ((bankLsb & 0xffL) << 8) | (program & 0xffL));
    }

    public final MidiMode mode;
    public final MidiProgramCategory category;
    public final boolean drum;
    public final MidiPatch patch;
    public final String name;

    public MidiProgram(MidiMode mode, MidiProgramCategory category, boolean drum, MidiPatch patch, String name)
    {
        this.mode = mode;
        this.category = category;
        this.drum = drum;
        this.patch = patch;
        this.name = name;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // Writes only the key; the reader recovers the category, name and patch from programs.
        out.writeLong(key(mode, drum, patch.bankMsb, patch.bankLsb, patch.program));
    }

    @Override
    public String toString()
    {
        return name;
    }
}
