/** Stand-in: internals of the merged library code: an item with its position in a list. */
package unnamed;

/**
 * An item with its position in a list.
 */
public final class IndexedItem {
    public final int index;

    public IndexedItem(int index) {
        this.index = index;
    }
}
