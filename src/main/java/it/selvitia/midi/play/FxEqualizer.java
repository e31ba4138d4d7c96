package it.selvitia.midi.play;

import java.util.Arrays;

import unnamed.AudioParams;

/**
 * Six band peaking equalizer; gains in dB.
 */
public final class FxEqualizer extends FxSetting
{
    private static final long serialVersionUID = 1L;

    /**
     * Center frequencies of the bands, in Hz.
     */
    public static final float[] bandCenters = {100F, 300F, 1000F, 3000F, 6000F, 12000F};

    /**
     * Labels of the bands.
     */
    public static final String[] bandLabels = {"100", "300", "1k", "3k", "6k", "12k"};

    public static final FxEqualizer DEFAULT = new FxEqualizer(0, new int[6]);

    /**
     * Preset the gains come from; 0 for user gains.
     */
    public final int preset;

    /**
     * Gain of each band, in dB.
     */
    public final int[] gain;

    public FxEqualizer(int preset, int[] gain)
    {
        super(65540);
        this.preset = preset;
        this.gain = gain.clone();
    }

    /**
     * One parameter set per band that changed: band index, center frequency, gain.
     */
    @Override
    public Object[] buildParameters(FxSetting previous, AudioParams channelInfo)
    {
        int[] previousGain = previous instanceof FxEqualizer ? ((FxEqualizer) previous).gain : null;
        float nyquist = channelInfo != null && channelInfo.sampleRate > 0 ? channelInfo.sampleRate / 2F : Float.MAX_VALUE;
        java.util.ArrayList<Object> params = new java.util.ArrayList<>();
        for (int band = 0; band < gain.length; band++)
        {
            if (previousGain != null && previousGain.length == gain.length && previousGain[band] == gain[band])
                continue;
            // A band above the Nyquist frequency of the channel cannot be set.
            if (bandCenters[band] >= nyquist)
                continue;
            params.add(new float[] {band, bandCenters[band], gain[band]});
        }
        return params.toArray();
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof FxEqualizer && Arrays.equals(gain, ((FxEqualizer) o).gain);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(gain);
    }

    @Override
    public String toString()
    {
        return "FxEqualizer" + Arrays.toString(gain);
    }
}
