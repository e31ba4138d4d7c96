/** Stand-in: datatransport internals: turns an event payload into the form it is sent or stored in. */
package unnamed;

/**
 * Turns an event payload into the form it is sent or stored in.
 */
public interface PayloadTransformer {

    Object apply(Object obj);
}
