/** Stand-in: Firebase internals: serializer of Timestamp: millis is required; micros and seconds are written only when they differ from the values derived from millis, and derived when absent. */
package unnamed;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.internal.LongCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializer of {@link Timestamp}: millis is required; micros and seconds are written only when
 * they differ from the values derived from millis, and derived when absent.
 */
public final class TimestampSerializer implements KSerializer<Timestamp> {
    /**
     * Encodes a Timestamp as a structure that always writes millis, and writes micros or seconds
     * only when the encoder asks for defaults or they differ from millis * 1000 and millis / 1000.
     * For millis 1500 those are 1500000 and 1. Decoding takes elements in any order, marks each
     * seen one as bit 1, 2 or 4 of a mask given to the Timestamp constructor, and throws on an
     * unknown index.
     */
    public static final TimestampSerializer INSTANCE = new TimestampSerializer();

    private static final SerialDescriptor DESCRIPTOR;

    static {
        SerialDescriptor longDescriptor = BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE).getDescriptor();
        DESCRIPTOR = SerialDescriptorsKt.buildClassSerialDescriptor("unnamed.Timestamp", new SerialDescriptor[0], builder -> {
            builder.element("millis", longDescriptor, Collections.emptyList(), false);
            builder.element("micros", longDescriptor, Collections.emptyList(), true);
            builder.element("seconds", longDescriptor, Collections.emptyList(), true);
            return Unit.INSTANCE;
        });
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(Encoder encoder, Timestamp value) {
        CompositeEncoder out = encoder.beginStructure(DESCRIPTOR);
        out.encodeLongElement(DESCRIPTOR, 0, value.millis);
        if (out.shouldEncodeElementDefault(DESCRIPTOR, 1) || value.micros != value.millis * 1000L)
            out.encodeLongElement(DESCRIPTOR, 1, value.micros);
        if (out.shouldEncodeElementDefault(DESCRIPTOR, 2) || value.seconds != value.millis / 1000L)
            out.encodeLongElement(DESCRIPTOR, 2, value.seconds);
        out.endStructure(DESCRIPTOR);
    }

    @Override
    public Timestamp deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(DESCRIPTOR);
        int seen = 0;
        long millis = 0L;
        long micros = 0L;
        long seconds = 0L;
        while (true) {
            int index = in.decodeElementIndex(DESCRIPTOR);
            if (index == CompositeDecoder.DECODE_DONE)
                break;
            switch (index) {
                case 0:
                    millis = in.decodeLongElement(DESCRIPTOR, 0);
                    seen |= 1;
                    break;
                case 1:
                    micros = in.decodeLongElement(DESCRIPTOR, 1);
                    seen |= 2;
                    break;
                case 2:
                    seconds = in.decodeLongElement(DESCRIPTOR, 2);
                    seen |= 4;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        in.endStructure(DESCRIPTOR);
        return new Timestamp(seen, millis, micros, seconds);
    }
}
