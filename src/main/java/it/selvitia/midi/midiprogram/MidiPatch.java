/*
 * Holds an immutable MIDI instrument selection as three bytes that act as a value. Equality and
 * hash use all three bytes, and a Parcel carries them in program, MSB, LSB order, read back in
 * that same order.
 */
package it.selvitia.midi.midiprogram;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A MIDI instrument selection: program number with bank MSB and LSB.
 */
public final class MidiPatch implements Serializable, Parcelable
{
    private static final long serialVersionUID = 1L;

    public static final Parcelable.Creator<MidiPatch> CREATOR = new Parcelable.Creator<MidiPatch>()
    {
        @Override
        public MidiPatch createFromParcel(Parcel in)
        {
            return new MidiPatch(in.readByte(), in.readByte(), in.readByte());
        }

        @Override
        public MidiPatch[] newArray(int size)
        {
            return new MidiPatch[size];
        }
    };

    public final byte program;
    public final byte bankMsb;
    public final byte bankLsb;

    public MidiPatch(int program, int bankMsb, int bankLsb)
    {
        // Each value keeps only its low 8 bits. For example, 200 is stored as byte -56 and reads
        // back as 200 after masking with 0xff, while 300 keeps only 44.
        this.program = (byte) program;
        this.bankMsb = (byte) bankMsb;
        this.bankLsb = (byte) bankLsb;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeByte(program);
        out.writeByte(bankMsb);
        out.writeByte(bankLsb);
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
        // Packs the three unsigned bytes into 24 bits, so unequal patches never share a hash. For
        // example, program 5, MSB 121, LSB 0 gives 5<<16 | 121<<8 = 358656.
        return ((program & 0xff) << 16) | ((bankMsb & 0xff) << 8) | (bankLsb & 0xff);
    }

    @Override
    public String toString()
    {
        return "MidiPatch{program=" + (program & 0xff) + ", msb=" + (bankMsb & 0xff) + ", lsb=" + (bankLsb & 0xff) + "}";
    }
}
