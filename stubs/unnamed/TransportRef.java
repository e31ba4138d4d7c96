/** Stand-in: gRPC/OkHttp internals: a client transport that can be shut down with a status. */
package unnamed;

/** A client transport that can be shut down with a status. */
public interface TransportRef {
    void shutdown(ConnectionStatus status);
}
