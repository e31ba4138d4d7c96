/** Stand-in: internals of the merged library code: told the service and state events of a client connection. */
package unnamed;

/** Told the service and state events of a client connection. */
public interface ConnectorCallback {
    void onServiceEvent(ServiceEvent event);

    void onStateEvent(StateEvent event);
}
