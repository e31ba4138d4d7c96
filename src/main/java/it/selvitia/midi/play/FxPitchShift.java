/*
 * Turns a whole number of semitones into the frequency factor the pitch effect takes, passed as
 * one float in one parameter set.
 */
package it.selvitia.midi.play;

import unnamed.AudioParams;

/**
 * Pitch shift by a number of semitones.
 */
public final class FxPitchShift extends FxSetting
{
    private static final long serialVersionUID = 1L;

    public static final FxPitchShift DEFAULT = new FxPitchShift(0);

    public final int semitones;

    public FxPitchShift(int semitones)
    {
        super(65557);
        this.semitones = semitones;
    }

    /**
     * One parameter set: the pitch factor, 2 to the power of semitones / 12.
     */
    @Override
    public Object[] buildParameters(FxSetting previous, AudioParams channelInfo)
    {
        // Dividing by 12.0 keeps fractions: 12 gives 2.0, -12 gives 0.5, 7 gives about 1.498, and
        // 0 gives 1.0, as in DEFAULT.
        return new Object[] {new float[] {(float) Math.pow(2.0, semitones / 12.0)}};
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof FxPitchShift && semitones == ((FxPitchShift) o).semitones;
    }

    @Override
    public int hashCode()
    {
        return semitones;
    }

    @Override
    public String toString()
    {
        return "FxPitchShift{" + semitones + "}";
    }
}
