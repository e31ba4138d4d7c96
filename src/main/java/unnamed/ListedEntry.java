package unnamed;

/**
 * One entry of a sorted listing.
 */
public interface ListedEntry {
}
