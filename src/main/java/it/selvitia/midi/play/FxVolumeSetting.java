/*
 * Turns a volume percentage into the effect's gain factor, passed as one float in one parameter
 * set.
 */
package it.selvitia.midi.play;

import unnamed.AudioParams;

/**
 * Volume gain in percent.
 */
public final class FxVolumeSetting extends FxSetting
{
    private static final long serialVersionUID = 1L;

    public final int percent;

    public FxVolumeSetting(int percent)
    {
        super(65539);
        this.percent = percent;
    }

    /**
     * One parameter set: the volume factor, 1.0 for 100 percent.
     */
    @Override
    public Object[] buildParameters(FxSetting previous, AudioParams channelInfo)
    {
        // Float division keeps fractions: 50 gives 0.5 and 150 gives 1.5, where integer division
        // would give 0 and 1.
        return new Object[] {new float[] {percent / 100F}};
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof FxVolumeSetting && percent == ((FxVolumeSetting) o).percent;
    }

    @Override
    public int hashCode()
    {
        return percent;
    }

    @Override
    public String toString()
    {
        return "FxVolumeSetting{" + percent + "%}";
    }
}
