/*
 * Builds one shared registry at class initialization. SerializerFactory is registered as the
 * adapter for this class and for SerializableMarker, and the builder is then wrapped in a
 * MultiHolder.
 */
package unnamed;

public abstract class SerializerRegistryHolder {
    public static final MultiHolder registry;

    static {
        SerializerBuilder serializerBuilder = new SerializerBuilder();
        Class<SerializerRegistryHolder> cls = SerializerRegistryHolder.class;
        SerializerFactory serializerFactory = SerializerFactory.INSTANCE;
        serializerBuilder.registerTypeAdapter(cls, serializerFactory);
        serializerBuilder.registerTypeAdapter(SerializableMarker.class, serializerFactory);
        registry = new MultiHolder(28, serializerBuilder);
    }
}
