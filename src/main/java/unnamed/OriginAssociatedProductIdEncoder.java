/*
 * Writes a product's originAssociatedProductId into the encoder context under the fixed
 * originAssociatedProductId descriptor. The object must be a ProductDetailsValue, or the cast
 * fails. INSTANCE holds no state and can be shared.
 */
package unnamed;

import java.io.IOException;

public final class OriginAssociatedProductIdEncoder implements ObjectEncoder {
    public static final FieldDescriptor originKey = FieldDescriptor.of("originAssociatedProductId");
    public static final OriginAssociatedProductIdEncoder INSTANCE = new OriginAssociatedProductIdEncoder();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        Integer num = ((ProductDetailsValue) ((ProductDetails) obj)).originAssociatedProductId;
        EncoderContext encoderContext = (EncoderContext) obj2;
        encoderContext.add(originKey, num);
    }
}
