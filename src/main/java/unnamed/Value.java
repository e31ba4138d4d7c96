package unnamed;

/**
 * One document field value (boolean, number, text, list and so on).
 */
public final class Value {
    public final Object content;

    public Value(Object content) {
        this.content = content;
    }

    public static Value ofBoolean(boolean value) {
        return new Value(Boolean.valueOf(value));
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
