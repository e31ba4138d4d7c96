/** Stand-in: internals of the merged library code: an item with a version number; items of the same version order themselves with compareWith. */
package unnamed;

/**
 * An item with a version number; items of the same version order themselves with compareWith.
 */
public abstract class VersionedItem {
    public int version;

    public abstract int compareWith(VersionedItem other);
}
