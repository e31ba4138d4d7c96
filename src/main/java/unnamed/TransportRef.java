package unnamed;

/** A client transport that can be shut down with a status. */
public interface TransportRef {
    void shutdown(ConnectionStatus status);
}
