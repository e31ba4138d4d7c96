/** Stand-in: gRPC/OkHttp internals: told the status a transport was shut down with. */
package unnamed;

/** Told the status a transport was shut down with. */
public interface ShutdownListener {
    void onShutdown(ConnectionStatus status);
}
