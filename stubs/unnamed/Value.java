/** Stand-in: Firestore internals: one document field value (boolean, number, text, list and so on). */
package unnamed;

/**
 * One document field value (boolean, number, text, list and so on).
 */
public final class Value {
    public Object content;

    public Value(Object content) {
        this.content = content;
    }

    public static Value ofBoolean(boolean value) {
        return new Value(Boolean.valueOf(value));
    }

    public static ValueBuilder newBuilder() {
        return new ValueBuilder();
    }

    /** Sets the value being built by a builder (builder.instance) to a whole number. */
    public static void setLongValue(Value value, long longValue) {
        value.content = Long.valueOf(longValue);
    }

    /** Sets the value being built by a builder (builder.instance) to a message such as a timestamp. */
    public static void setMessageValue(Value value, Object message) {
        value.content = message;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof Value && EqualityHelper.areEqual(this.content, ((Value) obj).content);
    }

    @Override
    public final int hashCode() {
        return this.content == null ? 0 : this.content.hashCode();
    }

    @Override
    public final String toString() {
        return "Value(" + this.content + ")";
    }
}
