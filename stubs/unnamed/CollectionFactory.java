/** Stand-in: Firebase internals: makes a new empty collection (or map) for a deserializer to fill. */
package unnamed;

/**
 * Makes a new empty collection (or map) for a deserializer to fill.
 */
public interface CollectionFactory {
    Object newCollection();
}
