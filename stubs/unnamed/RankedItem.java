/** Stand-in: merged library code internals: an item that ranks itself against another of its kind. */
package unnamed;

/**
 * An item that ranks itself against another of its kind.
 */
public interface RankedItem {
    int compareWith(RankedItem other);
}
