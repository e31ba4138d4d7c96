/** Stand-in: Firestore internals: a reference from a target or batch (index) to a document key; sorted by key then index, or by index then key (SortComparator kinds 15 and 16). */
package unnamed;

/**
 * A reference from a target or batch (index) to a document key; sorted by key then index, or by
 * index then key (SortComparator kinds 15 and 16).
 */
public final class PairItem {
    public final DocumentKey key;
    public final int index;

    public PairItem(DocumentKey key, int index) {
        this.key = key;
        this.index = index;
    }
}
