/*
 * Chooses the gRPC context storage once, in a static initializer. If an
 * io.grpc.override.ContextStorageOverride class exists, it is created through its public
 * no-argument constructor; if the class is absent, DefaultContextStorage is used and the lookup
 * failure is logged at FINE.
 */
package unnamed;

import java.util.logging.Level;

public abstract class ContextStorageLoader {
    public static final ContextStorage storage;
    static {
        ContextStorage storageLocal = null;
        Throwable error = null;
        try {
            Class<?> klass = Class.forName("io.grpc.override.ContextStorageOverride");
            storageLocal = klass.asSubclass(ContextStorage.class).getConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            // Normal case
            error = e;
            storageLocal = new DefaultContextStorage();
        } catch (Exception e) {
            // Any other failure, such as no public no-argument constructor or a class that is not
            // a ContextStorage, goes to DevLog.rethrowAsRuntime instead of falling back to the
            // default.
            DevLog.rethrowAsRuntime("Storage override failed to initialize", e);
        }

        storage = storageLocal;
        if (error != null) {
            GrpcContext.log.log(Level.FINE, "Storage override doesn't exist. Using default", error);
        }
    }
}
