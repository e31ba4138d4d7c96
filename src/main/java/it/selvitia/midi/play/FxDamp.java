/*
 * Describes a damp setting as three floats under a display name, with three preset strengths
 * offered for selection. The setting becomes a single float array for the effect.
 */
package it.selvitia.midi.play;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AudioParams;

/**
 * Dynamic amplification (damp) with a target level, given by one of a few named strengths.
 */
public final class FxDamp extends FxSetting
{
    private static final long serialVersionUID = 1L;

    public static final FxDamp SOFT = new FxDamp("Soft", 0.92F, 0.01F, 0.1F);
    public static final FxDamp MEDIUM = new FxDamp("Medium", 0.92F, 0.02F, 0.3F);
    /**
     * All three presets share the 0.92 target and differ in quiet level and rate, both rising from
     * SOFT to HARD.
     */
    public static final FxDamp HARD = new FxDamp("Hard", 0.92F, 0.05F, 0.5F);

    /**
     * Same instance as MEDIUM, so it equals the VALUES entry at index 1.
     */
    public static final FxDamp DEFAULT = MEDIUM;

    /**
     * The strengths offered to the user.
     */
    public static final ArrayList<FxDamp> VALUES = new ArrayList<>(Arrays.asList(SOFT, MEDIUM, HARD));

    public final String name;
    public final float target;
    public final float quiet;
    public final float rate;

    public FxDamp(String name, float target, float quiet, float rate)
    {
        super(65544);
        this.name = name;
        this.target = target;
        this.quiet = quiet;
        this.rate = rate;
    }

    /**
     * One parameter set: target, quiet level and rate.
     */
    @Override
    public Object[] buildParameters(FxSetting previous, AudioParams channelInfo)
    {
        // previous and channelInfo are unused, so each change sends all three values.
        return new Object[] {new float[] {target, quiet, rate}};
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof FxDamp))
            return false;
        FxDamp other = (FxDamp) o;
        // The name takes no part in equality or the hash, so two strengths with equal numbers
        // count as equal.
        return target == other.target && quiet == other.quiet && rate == other.rate;
    }

    @Override
    public int hashCode()
    {
        return Float.floatToIntBits(target) * 31 * 31 + Float.floatToIntBits(quiet) * 31 + Float.floatToIntBits(rate);
    }

    @Override
    public String toString()
    {
        return name;
    }
}
