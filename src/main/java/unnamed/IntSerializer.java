/*
 * Serializes Kotlin Int values, exposing a primitive descriptor named kotlin.Int, reading through
 * the decoder and writing through encodeInt.
 */
package unnamed;

public final class IntSerializer implements ValueSerializer {
    public static final IntSerializer      INSTANCE      = new IntSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Int", PrimitiveType.INT);


    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(kotlinx.serialization.json.internal.b decoder) {
        return decoder.c();
    }


    @Override
    public final void serialize(ValueEncoder encoder, Object o) {
        // Accepts any Number and keeps only its int value. A non-Number throws ClassCastException.
        encoder.encodeInt(((Number) o).intValue());
    }


}
