/** Stand-in: Firestore internals: gives the keys of a sorted map's entry iterator. */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Gives the keys of a sorted map's entry iterator. Kind 0 is the only kind; removal is not
 * supported.
 */
public final class SortedIterator implements Iterator {
    public final Iterator entries;

    public SortedIterator(Iterator entries, int kind) {
        this.entries = entries;
    }

    @Override
    public final boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public final Object next() {
        return ((Map.Entry) this.entries.next()).getKey();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("remove");
    }
}
