/** Stand-in: datatransport internals: holds the parts one job of the merged SDK code works with: the event store and upload scheduler (transport roles), or the component container and value holder (component roles). */
package unnamed;

/**
 * Holds the parts one job of the merged SDK code works with: the event store and upload scheduler
 * (transport roles), or the component container and value holder (component roles).
 */
public class Bundle2 {
    public Object eventStore;
    public ComponentContainer container;
    public ValueHolder valueHolder;
}
