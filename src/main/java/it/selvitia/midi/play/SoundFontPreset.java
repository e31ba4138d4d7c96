package it.selvitia.midi.play;

import it.selvitia.midi.midiprogram.MidiMode;
import it.selvitia.midi.midiprogram.MidiPatch;
import it.selvitia.midi.midiprogram.MidiProgram;

import java.io.Serializable;

/**
 * A preset of a SoundFont: bank and preset number. Bank 128 holds the drum kits.
 */
public final class SoundFontPreset implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * SoundFont bank of the drum kits.
     */
    public static final short DRUM_BANK = 128;

    public final short bank;
    public final short preset;

    public SoundFontPreset(int bank, int preset)
    {
        this.bank = (short) bank;
        this.preset = (short) preset;
    }

    /**
     * The preset a MIDI patch selects in the given mode; a drum channel always uses the drum bank.
     */
    public SoundFontPreset(MidiPatch patch, MidiMode mode, boolean drum)
    {
        this(drum ? DRUM_BANK : bankOf(patch, mode), patch.program & 0x7f);
    }

    /**
     * The preset a program of the tables selects.
     */
    public SoundFontPreset(MidiProgram program)
    {
        this(program.patch, program.mode, program.drum);
    }

    /**
     * Bank of the melodic preset a patch selects: GS picks banks with the MSB, XG and GM2 with the
     * LSB, GM has only bank 0.
     */
    private static int bankOf(MidiPatch patch, MidiMode mode)
    {
        if (mode == null)
            mode = MidiMode.DEFAULT;
        if (mode.drumMsb != 0 && (patch.bankMsb & 0xff) == mode.drumMsb)
            return DRUM_BANK;
        switch (mode)
        {
            case GS:
                return patch.bankMsb & 0x7f;
            case XG:
            case GM2:
                return patch.bankLsb & 0x7f;
            case GM:
                return 0;
            default:
                return patch.bankMsb & 0x7f;
        }
    }

    /**
     * The MIDI patch that selects this preset in the given mode.
     */
    public final MidiPatch getPatch(MidiMode mode)
    {
        if (mode == null)
            mode = MidiMode.DEFAULT;
        if (bank == DRUM_BANK)
            return new MidiPatch(preset, mode.drumMsb, 0);
        switch (mode)
        {
            case XG:
            case GM2:
                return new MidiPatch(preset, mode.melodicMsb, bank);
            default:
                return new MidiPatch(preset, bank, 0);
        }
    }

    public final MidiPatch toPatch(MidiMode mode)
    {
        return getPatch(mode);
    }

    /**
     * The program of the tables this preset stands for in the given mode, or null when none.
     */
    public final MidiProgram getProgram(MidiMode mode)
    {
        if (mode == null)
            mode = MidiMode.DEFAULT;
        MidiPatch patch = getPatch(mode);
        return MidiProgram.programs.get(MidiProgram.key(mode, bank == DRUM_BANK, patch.bankMsb, patch.bankLsb, patch.program));
    }

    public final MidiProgram toMidiProgram(MidiMode mode)
    {
        return getProgram(mode);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (!(o instanceof SoundFontPreset))
            return false;
        SoundFontPreset other = (SoundFontPreset) o;
        return bank == other.bank && preset == other.preset;
    }

    @Override
    public int hashCode()
    {
        return (bank << 16) | (preset & 0xffff);
    }

    @Override
    public String toString()
    {
        return bank + ":" + preset;
    }
}
