package it.selvitia.midi.midiplayer.impl;

import java.io.Serializable;

/**
 * An encoder choice for converting a song to audio: the codec and its parameter (the bit rate in
 * bits per second for AAC, the compression level for FLAC).
 */
public final class MidiEncoderConfiguration$EncoderConfiguration implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final MidiEncoderConfiguration$EncoderConfiguration DEFAULT =
            new MidiEncoderConfiguration$EncoderConfiguration(MidiEncoderConfiguration$EncoderCodec.ENCODER_AAC_LC, 128000);

    public final MidiEncoderConfiguration$EncoderCodec encoderCodec;

    public final Integer param;

    public MidiEncoderConfiguration$EncoderConfiguration(MidiEncoderConfiguration$EncoderCodec encoderCodec, Integer param) {
        this.encoderCodec = encoderCodec;
        this.param = param;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof MidiEncoderConfiguration$EncoderConfiguration))
            return false;
        MidiEncoderConfiguration$EncoderConfiguration other = (MidiEncoderConfiguration$EncoderConfiguration) o;
        return encoderCodec == other.encoderCodec && (param == null ? other.param == null : param.equals(other.param));
    }

    @Override
    public int hashCode() {
        return encoderCodec.hashCode() * 31 + (param == null ? 0 : param.hashCode());
    }

    /**
     * Shown in the parameter list: kbps for AAC, the level for FLAC.
     */
    @Override
    public String toString() {
        if (param == null)
            return "";
        if (encoderCodec == MidiEncoderConfiguration$EncoderCodec.ENCODER_FLAC)
            return Integer.toString(param);
        return (param / 1000) + " kbps";
    }
}
