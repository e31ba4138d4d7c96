package unnamed;

/** Told the status a transport was shut down with. */
public interface ShutdownListener {
    void onShutdown(ConnectionStatus status);
}
