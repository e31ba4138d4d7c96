/** Stand-in: merged library code internals: an item kept in a registry's set until it is removed. */
package unnamed;

/**
 * An item kept in a registry's set until it is removed.
 */
public interface RegisteredItem {
}
