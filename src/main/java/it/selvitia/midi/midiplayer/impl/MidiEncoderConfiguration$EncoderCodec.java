/*
 * Lists the encoder codecs that can be chosen, each bound through its constructor to a string
 * resource id holding the codec's display description.
 */
package it.selvitia.midi.midiplayer.impl;

import it.selvitia.midi.R;

/**
 * Available audio codecs.
 */
public enum MidiEncoderConfiguration$EncoderCodec {
    ENCODER_AAC_LC(R.string.encoder_aac_lc),
    ENCODER_AAC_HE(R.string.encoder_aac_he),
    ENCODER_AAC_HE_PS(R.string.encoder_aac_he_ps),
    ENCODER_FLAC(R.string.encoder_flac);

    /**
     * String resource for the codec description.
     */
    public final int nameId;

    MidiEncoderConfiguration$EncoderCodec(int nameId) {
        this.nameId = nameId;
    }
}
