/** Stand-in: internals of the merged library code: a listing entry with the key it is sorted by. */
package unnamed;

/**
 * A listing entry with the key it is sorted by.
 */
public final class ListedEntryImpl implements ListedEntry {
    public final String sortKey;

    public ListedEntryImpl(String sortKey) {
        this.sortKey = sortKey;
    }
}
