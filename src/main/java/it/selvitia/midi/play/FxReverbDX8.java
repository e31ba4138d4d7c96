/*
 * Holds one reverb setting as four immutable floats, sent to the effect as a single float array
 * and compared field by field for FxSetting's value equality.
 */
package it.selvitia.midi.play;

import unnamed.AudioParams;

/**
 * DirectX 8 style reverb: input gain, reverb mix (dB), reverb time (ms) and high frequency
 * ratio.
 */
public final class FxReverbDX8 extends FxSetting
{
    private static final long serialVersionUID = 1L;

    /**
     * Defaults in constructor order: input gain 0, mix -10 dB, time 1000 ms, high frequency ratio
     * 0.001.
     */
    public static final FxReverbDX8 DEFAULT = new FxReverbDX8(0F, -10F, 1000F, 0.001F);

    public final float inGain;
    public final float reverbMix;
    public final float reverbTime;
    public final float highFreqRtRatio;

    public FxReverbDX8(float inGain, float reverbMix, float reverbTime, float highFreqRtRatio)
    {
        super(8);
        this.inGain = inGain;
        this.reverbMix = reverbMix;
        this.reverbTime = reverbTime;
        this.highFreqRtRatio = highFreqRtRatio;
    }

    @Override
    public Object[] buildParameters(FxSetting previous, AudioParams channelInfo)
    {
        // Values go in field order: gain, mix, time, ratio. previous and channelInfo are ignored,
        // so each change sends all four.
        return new Object[] {new float[] {inGain, reverbMix, reverbTime, highFreqRtRatio}};
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof FxReverbDX8))
            return false;
        FxReverbDX8 other = (FxReverbDX8) o;
        return inGain == other.inGain && reverbMix == other.reverbMix && reverbTime == other.reverbTime && highFreqRtRatio == other.highFreqRtRatio;
    }

    @Override
    public int hashCode()
    {
        return java.util.Arrays.hashCode(new float[] {inGain, reverbMix, reverbTime, highFreqRtRatio});
    }

    @Override
    public String toString()
    {
        return "FxReverbDX8{mix=" + reverbMix + ", time=" + reverbTime + "}";
    }
}
