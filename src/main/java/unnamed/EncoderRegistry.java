package unnamed;

import com.google.common.collect.LinkedListMultimap;

import it.selvitia.midi.midiplayer.impl.MidiEncoderConfiguration$EncoderCodec;
import it.selvitia.midi.midiplayer.impl.MidiEncoderConfiguration$EncoderConfiguration;

import java.util.Arrays;
import java.util.List;

/**
 * The audio formats offered by the encode dialog: each codec with its configurations (bit rates
 * for AAC; FLAC has only its default compression level), in the order they are listed.
 */
public final class EncoderRegistry {
    /** The codecs, in the order of the codec spinner */
    public static final List<MidiEncoderConfiguration$EncoderCodec> codecs = Arrays.asList(MidiEncoderConfiguration$EncoderCodec.values());

    /** Codec to its configurations; keys in the order of {@link #codecs} */
    public static final LinkedListMultimap<MidiEncoderConfiguration$EncoderCodec, MidiEncoderConfiguration$EncoderConfiguration> configurations = LinkedListMultimap.create();

    static {
        for (int bitRate : new int[]{64000, 96000, 128000, 160000, 192000, 256000, 320000})
            add(MidiEncoderConfiguration$EncoderCodec.ENCODER_AAC_LC, bitRate);
        for (int bitRate : new int[]{32000, 48000, 64000, 96000, 128000})
            add(MidiEncoderConfiguration$EncoderCodec.ENCODER_AAC_HE, bitRate);
        for (int bitRate : new int[]{16000, 24000, 32000, 48000, 64000})
            add(MidiEncoderConfiguration$EncoderCodec.ENCODER_AAC_HE_PS, bitRate);
        add(MidiEncoderConfiguration$EncoderCodec.ENCODER_FLAC, null);
    }

    private static void add(MidiEncoderConfiguration$EncoderCodec codec, Integer param) {
        configurations.put(codec, new MidiEncoderConfiguration$EncoderConfiguration(codec, param));
    }

    private EncoderRegistry() {
    }
}
