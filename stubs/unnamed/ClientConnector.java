/** Stand-in: internals of the merged library code: holds the callback told service and state events (TaskRunner kinds 8 and 9). */
package unnamed;

/** Holds the callback told service and state events (TaskRunner kinds 8 and 9). */
public class ClientConnector {
    public ConnectorCallback callback;
}
