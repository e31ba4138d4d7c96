/*
 * Caches one MessageSchema per message class in a shared singleton backed by a ConcurrentHashMap.
 * On a miss it asks the factory's delegate for raw info and builds a schema in one of two ways.
 * putIfAbsent then keeps whichever schema reached the map first, so concurrent callers for the
 * same class get the same instance even if several were built.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzadu;
import com.google.android.gms.internal.measurement.zzafc;

import java.util.concurrent.ConcurrentHashMap;

public final class MessageInfoCache {
    public static final MessageInfoCache INSTANCE = new MessageInfoCache();

    public final ConcurrentHashMap cache = new ConcurrentHashMap();
    public final RouteHandler factory = new RouteHandler(2);

    public final MessageSchema messageInfoFor(Class<?> messageType) {
        ConcurrentHashMap map = cache;
        MessageSchema schema = (MessageSchema) map.get(messageType);
        if (schema == null) {
            RouteHandler handler = factory;
            handler.getClass();
            com.google.android.gms.internal.measurement.h schemaFactory = com.google.android.gms.internal.measurement.g.a;
            if (!zzadu.class.isAssignableFrom(messageType)) {
                int mode = NativeMemoryDefaults.DEFAULT_MODE;
            }
            RawMessageInfo info = ((InfoFactory) handler.delegate).infoFor(messageType);
            // Any flags value with bit 2 set, such as 3 or 6, builds from the default instance;
            // values such as 1 or 4 take the syntax-dependent branch.
            if ((info.flags & 2) == 2) {
                int mode = NativeMemoryDefaults.DEFAULT_MODE;
                Builder extensions = ExtensionSchemas.DEFAULT;
                zzafc defaultInstance = info.defaultInstance;
                schema = new com.google.android.gms.internal.measurement.f(schemaFactory, defaultInstance);
            } else {
                int mode = NativeMemoryDefaults.DEFAULT_MODE;
                int instanceMode = InstanceSchemaDefaults.MODE;
                int listMode = ListSchemaDefaults.MODE;
                // getSyntax() returning 2 gives a null policy; any other value passes
                // ExtensionSchemas.DEFAULT.
                Builder policy = info.getSyntax() - 1 != 1 ? ExtensionSchemas.DEFAULT : null;
                int mapMode = MapSchemaDefaults.MODE;
                schema = com.google.android.gms.internal.measurement.e.z(info, schemaFactory, policy);
            }
            MessageSchema existing = (MessageSchema) map.putIfAbsent(messageType, schema);
            if (existing != null) {
                return existing;
            }
        }
        return schema;
    }
}
