/*
 * Array transform that removes, from an array value, every element equal to any of the stored
 * elements. A non-array input counts as an empty array, and in both cases the result is a new
 * array value.
 */
package unnamed;

import java.util.List;

public final class RemoveFilterTransform extends ArrayTransform {
    public RemoveFilterTransform(ValueCollection elements) {
        super(elements);
    }

    @Override
    public final Value transform(Value value) {
        ArrayBuilder builder;
        if (ProtoFactory.isArray(value)) {
            builder = (ArrayBuilder) value.getArrayValue().toBuilder();
        } else {
            builder = ValueList.newBuilder();
        }
        for (Value element : (List<Value>) this.elements) {
            int i = 0;
            while (i < ((ValueList) builder.instance).size()) {
                // On a match, i stays put because the removal shifts the next element into slot i.
                // For example, [a, b, a] with element a becomes [b]. copyOnWrite runs before each
                // removal.
                if (((ValueList) builder.instance).get(i).equals(element)) {
                    builder.copyOnWrite();
                    ValueList.removeAt((ValueList) builder.instance, i);
                    continue;
                }
                i++;
            }
        }
        ValueBuilder valueBuilder = Value.newBuilder();
        valueBuilder.setArrayValue(builder);
        return (Value) valueBuilder.build();
    }
}
