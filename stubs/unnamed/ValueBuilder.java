/** Stand-in: Firestore internals: builds a document field Value. */
package unnamed;

/**
 * Builds a document field {@link Value}.
 */
public final class ValueBuilder extends ProtoBase {

    public ValueBuilder() {
        super(new Value(null));
    }

    @Override
    protected Object copy(Object message) {
        return new Value(((Value) message).content);
    }

    public ValueBuilder setDoubleValue(double value) {
        copyOnWrite();
        ((Value) instance).content = Double.valueOf(value);
        return this;
    }
}
