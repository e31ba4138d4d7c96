/** Stand-in: gRPC/OkHttp internals: creates a shared resource and closes an instance of it once nobody holds it any more. */
package unnamed;

/**
 * Creates a shared resource and closes an instance of it once nobody holds it any more.
 */
public interface ResourceFactory {

    Object create();

    /** Closes an instance that create() returned. */
    void close(Object instance);
}
