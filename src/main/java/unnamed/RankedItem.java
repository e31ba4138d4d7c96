package unnamed;

/**
 * An item that ranks itself against another of its kind.
 */
public interface RankedItem {
    int compareWith(RankedItem other);
}
