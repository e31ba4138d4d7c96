/** Stand-in: internals of the merged library code: an item that ranks itself against another of its kind. */
package unnamed;

/**
 * An item that ranks itself against another of its kind.
 */
public interface RankedItem {
    int compareWith(RankedItem other);
}
