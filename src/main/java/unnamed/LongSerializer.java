/*
 * Shared serializer for kotlin.Long. serialize accepts any Number and encodes its longValue, so
 * Integer 5 goes out as 5L. deserialize returns bVar.e().
 */
package unnamed;

public final class LongSerializer implements KSerializer {
    public static final LongSerializer INSTANCE = new LongSerializer();

    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Long", PrimitiveKind.LONG);

    @Override
    public Object deserialize(kotlinx.serialization.json.internal.b bVar) {
        // Throws NullPointerException when bVar is null.
        bVar.getClass();
        return bVar.e();
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        encoder.encodeLong(((Number) obj).longValue());
    }

    @Override
    public SerialDescriptor descriptor() {
        return descriptor;
    }
}
