/*
 * Holds one chorus setting as seven immutable numbers and turns them into the single float array
 * handed to the effect. FxSetting's value-equality contract is met by comparing all seven fields.
 */
package it.selvitia.midi.play;

import unnamed.AudioParams;

/**
 * DirectX 8 style chorus: wet/dry mix, depth, feedback, frequency, waveform, delay and phase.
 */
public final class FxChorusDX8 extends FxSetting
{
    private static final long serialVersionUID = 1L;

    /**
     * Defaults in constructor order: wet/dry mix 50, depth 10, feedback 25, frequency 1.1,
     * waveform 1, delay 16, phase 3.
     */
    public static final FxChorusDX8 DEFAULT = new FxChorusDX8(50F, 10F, 25F, 1.1F, 1, 16F, 3);

    public final float wetDryMix;
    public final float depth;
    public final float feedback;
    public final float frequency;
    public final int waveform;
    public final float delay;
    public final int phase;

    public FxChorusDX8(float wetDryMix, float depth, float feedback, float frequency, int waveform, float delay, int phase)
    {
        super(0);
        this.wetDryMix = wetDryMix;
        this.depth = depth;
        this.feedback = feedback;
        this.frequency = frequency;
        this.waveform = waveform;
        this.delay = delay;
        this.phase = phase;
    }

    @Override
    public Object[] buildParameters(FxSetting previous, AudioParams channelInfo)
    {
        // Ignores previous and channelInfo, so every change resends the full set; waveform and
        // phase widen to float in the array.
        return new Object[] {new float[] {wetDryMix, depth, feedback, frequency, waveform, delay, phase}};
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof FxChorusDX8))
            return false;
        FxChorusDX8 other = (FxChorusDX8) o;
        return wetDryMix == other.wetDryMix && depth == other.depth && feedback == other.feedback && frequency == other.frequency
               && waveform == other.waveform && delay == other.delay && phase == other.phase;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same seven values that equals compares, with the ints included as floats.
        return java.util.Arrays.hashCode(new float[] {wetDryMix, depth, feedback, frequency, waveform, delay, phase});
    }

    @Override
    public String toString()
    {
        return "FxChorusDX8{mix=" + wetDryMix + ", depth=" + depth + "}";
    }
}
