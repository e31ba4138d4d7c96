/*
 * Factory that hands out one shared adapter for a pair of classes, given as an unboxed type and
 * its boxed form, and returns null for every other type.
 */
package unnamed;

public final class BoxedTypeAdapterFactory implements AdapterFactory {
    public final Class unboxedType;
    public final Class boxedType;
    public final ValueAdapter adapter;

    public BoxedTypeAdapterFactory(Class unboxedType, Class boxedType, ValueAdapter adapter) {
        this.unboxedType = unboxedType;
        this.boxedType = boxedType;
        this.adapter = adapter;
    }

    /**
     * Raw types are compared by identity, so a subclass or any other class gets null, not the
     * adapter.
     */
    @Override
    public final ValueAdapter create(JsonMapper mapper, TypeDescriptor typeToken) {
        Class<?> rawType = typeToken.rawType;
        if (rawType == this.unboxedType || rawType == this.boxedType) {
            return this.adapter;
        }
        return null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + this.boxedType.getName() + "+" + this.unboxedType.getName() + ",adapter=" + this.adapter + "]";
    }
}
