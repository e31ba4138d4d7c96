package it.selvitia.midi.play;

import java.io.Serializable;

import unnamed.AudioParams;

/**
 * Settings of an audio effect. Settings are values: two with the same type and parameters are
 * equal.
 */
public abstract class FxSetting implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * BASS effect type.
     */
    public final int type;

    protected FxSetting(int type)
    {
        this.type = type;
    }

    /**
     * Returns the parameter sets to pass to the effect, one call each, to go from the previous
     * settings (null on the first call) to these.
     */
    public abstract Object[] buildParameters(FxSetting previous, AudioParams channelInfo);
}
