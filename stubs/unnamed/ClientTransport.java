/** Stand-in: gRPC/OkHttp internals: transport of a channel that can be shut down with a status. */
package unnamed;

/** Transport of a channel that can be shut down with a status. */
public interface ClientTransport {
    void shutdown(ConnectionStatus status);
}
