/** Stand-in: datatransport internals: sends reports through its transport. */
package unnamed;

/**
 * Sends reports through its transport.
 */
public final class ReportSender {
    public final TransportImpl transport;

    public ReportSender(TransportImpl transport) {
        this.transport = transport;
    }
}
