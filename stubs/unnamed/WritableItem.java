/** Stand-in: internals of the merged library code: an item that an ItemWriter writes. */
package unnamed;

/**
 * An item that an ItemWriter writes.
 */
public interface WritableItem {
}
