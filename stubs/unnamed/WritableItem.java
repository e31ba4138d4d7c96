/** Stand-in: merged library code internals: an item that an ItemWriter writes. */
package unnamed;

/**
 * An item that an ItemWriter writes.
 */
public interface WritableItem {
}
