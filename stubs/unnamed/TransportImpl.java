/** Stand-in: datatransport internals: a transport of the merged event-transport code: the TransportContext2 its events are sent in. */
package unnamed;

/**
 * A transport of the merged event-transport code: the {@link TransportContext2} its events are
 * sent in.
 */
public final class TransportImpl {
    public final Object transportContext;

    public TransportImpl(Object transportContext) {
        this.transportContext = transportContext;
    }
}
