/** Stand-in: internals of the merged library code: an item kept in a registry's set until it is removed. */
package unnamed;

/**
 * An item kept in a registry's set until it is removed.
 */
public interface RegisteredItem {
}
