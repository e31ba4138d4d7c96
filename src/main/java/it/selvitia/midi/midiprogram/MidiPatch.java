package it.selvitia.midi.midiprogram;

import java.io.Serializable;

/**
 * A MIDI instrument selection: program number with bank MSB and LSB.
 */
public final class MidiPatch implements Serializable
{
    private static final long serialVersionUID = 1L;

    public final byte program;
    public final byte bankMsb;
    public final byte bankLsb;

    public MidiPatch(int program, int bankMsb, int bankLsb)
    {
        this.program = (byte) program;
        this.bankMsb = (byte) bankMsb;
        this.bankLsb = (byte) bankLsb;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (!(o instanceof MidiPatch))
            return false;
        MidiPatch other = (MidiPatch) o;
        return program == other.program && bankMsb == other.bankMsb && bankLsb == other.bankLsb;
    }

    @Override
    public int hashCode()
    {
        return ((program & 0xff) << 16) | ((bankMsb & 0xff) << 8) | (bankLsb & 0xff);
    }

    @Override
    public String toString()
    {
        return "MidiPatch{program=" + (program & 0xff) + ", msb=" + (bankMsb & 0xff) + ", lsb=" + (bankLsb & 0xff) + "}";
    }
}
