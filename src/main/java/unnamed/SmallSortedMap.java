/*
 * Keeps a sorted map whose smallest keys live in an array of at most 16 fs4 entries, each holding
 * key a and value b, while larger keys go to an overflow map that starts as an empty immutable
 * placeholder and becomes a TreeMap on first write. Lookups binary-search the array, then consult
 * overflow. Puts past slot 15 go straight to overflow and a full array pushes its last entry
 * there; removals from the array pull the smallest overflow entry back. Each mutating method first
 * calls checkMutable.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {

    /**
     * Once set, checkMutable calls UriErrors.throwUnsupportedOperation instead of returning, which
     * blocks each mutating method.
     */
    public boolean immutable;

    public Map descendingOverflow;
    /**
     * Allocated with 16 slots on the first put and reset to null by clear; only the first
     * entryCount slots count, and slots past them may hold stale entries.
     */
    public Object[] entries;
    public volatile EntrySetView entrySetCache;
    public Map overflow;
    public int entryCount;

    public SmallSortedMap() {
        descendingOverflow = overflow = Collections.emptyMap();
    }

    public final fs4 getArrayEntryAt(int index) {
        if (index >= entryCount)
            throw new ArrayIndexOutOfBoundsException(index);
        return (fs4) (entries[index]);
    }

    public final Set getOverflowEntries() {
        if (overflow.isEmpty())
            return Collections.emptySet();
        return overflow.entrySet();
    }

    public final Object putInternal(Comparable key, Object value) {
        checkMutable();

        int i = binarySearchInArray(key);
        if (i >= 0)
            return ((fs4) (entries[i])).setValue(value);

        checkMutable();
        if (entries == null)
            entries = new Object[16];

        // Converts the negative search result to an insertion point: with array keys 1, 3, 5 and
        // key 4 the search returns -3, so j is 2.
        int j = -(i + 1);
        if (j >= 16)
            return getOverflowEntriesMutable().put(key, value);

        // A full array moves its largest entry to overflow and drops the count to 15, freeing one
        // slot for the shift below.
        if (entryCount == 16) {
            fs4 last = (fs4) entries[15];
            entryCount -= 1;
            getOverflowEntriesMutable().put(last.a, last.b);
        }

        int lastIndex = entries.length - 1;

        // Shifts slots j through 14 up by one; whatever slot 15 held is either past entryCount or
        // the entry just moved to overflow.
        System.arraycopy(
                entries,
                j,
                entries,
                j + 1,
                lastIndex - j);
        entries[j] = new fs4(this, key, value);

        ++entryCount;
        return null;
    }

    @Override
    public final void clear() {
        checkMutable();
        if (entryCount != 0) {
            entries = null;
            entryCount = 0;
        }
        if (!overflow.isEmpty()) {
            overflow.clear();
        }
    }

    @Override
    public final boolean containsKey(Object o) {
        Comparable comparable = (Comparable) o;
        return binarySearchInArray(comparable) >= 0 || overflow.containsKey(comparable);
    }

    public final Object removeArrayEntryAt(int i) {
        checkMutable();
        Object[] objArr = entries;
        Object obj = ((fs4) objArr[i]).b;
        int lastIndex = entryCount - 1;
        System.arraycopy(
                objArr,
                i + 1,
                objArr,
                i,
                lastIndex - i);
        entryCount--;

        // The TreeMap iterator yields the smallest overflow key first; it moves into the freed
        // last slot, so entryCount ends where it started.
        if (!overflow.isEmpty()) {
            Iterator it = getOverflowEntriesMutable().entrySet().iterator();
            Map.Entry nextEntry = (Map.Entry) it.next();

            entries[entryCount] = new fs4(
                    this,
                    (Comparable) nextEntry.getKey(),
                    nextEntry.getValue());
            entryCount++;
            it.remove();
        }
        return obj;
    }

    // Returns the index of the key, or -(insertion point + 1) if it is not in the array
    public final int binarySearchInArray(Comparable key) {
        int low = 0;
        int high = entryCount - 1;

        // Checking the last entry first lets ascending inserts skip the loop: with keys 1, 3, 5
        // and key 7, cmp is positive and the result is -(2 + 2) = -4, insertion point 3.
        if (high >= 0) {
            int cmp = key.compareTo(((fs4) entries[high]).a);
            if (cmp > 0)
                return -(high + 2);
            if (cmp == 0)
                return high;
        }

        while (low <= high) {
            int mid = (low + high) / 2;
            int cmp = key.compareTo(((fs4) entries[mid]).a);

            if (cmp < 0)
                high = mid - 1;
            else if (cmp > 0)
                low = mid + 1;
            else
                return mid;
        }
        return -(low + 1);
    }

    @Override
    public final Set entrySet() {
        if (entrySetCache == null)
            entrySetCache = new EntrySetView(5, this);
        return entrySetCache;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (!(o instanceof SmallSortedMap))
            return super.equals(o);

        SmallSortedMap other = (SmallSortedMap) o;
        int size = size();
        if (size != other.size())
            return false;

        int numArrayEntries = entryCount;
        // Equal sizes split differently between array and overflow cannot be compared slot by
        // slot, so the full entry sets are compared instead.
        if (numArrayEntries != other.entryCount)
            return entrySet().equals(other.entrySet());

        for (int i = 0; i < numArrayEntries; i++) {
            if (!getArrayEntryAt(i).equals(other.getArrayEntryAt(i)))
                return false;
        }
        if (numArrayEntries != size)
            return overflow.equals(other.overflow);

        return true;
    }

    public final void checkMutable() {
        if (!immutable)
            return;
        UriErrors.throwUnsupportedOperation();
    }

    public final SortedMap getOverflowEntriesMutable() {
        checkMutable();
        // Swaps the empty placeholder for a TreeMap and its descending view; a TreeMap emptied by
        // clear is kept rather than replaced.
        if (overflow.isEmpty() && !(overflow instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            overflow = treeMap;
            descendingOverflow = treeMap.descendingMap();
        }
        return (SortedMap) overflow;
    }

    @Override
    public final Object get(Object o) {
        Comparable comparable = (Comparable) o;
        int i = binarySearchInArray(comparable);
        if (i >= 0)
            return ((fs4) entries[i]).b;

        return overflow.get(comparable);
    }

    @Override
    public int hashCode() {
        int h = 0;
        int numEntries = entryCount;
        for (int i = 0; i < numEntries; i++) {
            h += entries[i].hashCode();
        }
        // Sums the array entries' hashes and adds the overflow map's hash only when it has
        // entries.
        if (overflow.size() > 0)
            return overflow.hashCode() + h;
        return h;
    }

    @Override
    public final Object put(Object k, Object v) {
        return putInternal((Comparable) k, v);
    }

    @Override
    public final Object remove(Object o) {
        checkMutable();
        Comparable comparable = (Comparable) o;
        int i = binarySearchInArray(comparable);
        if (i >= 0)
            return removeArrayEntryAt(i);

        if (overflow.isEmpty())
            return null;

        return overflow.remove(comparable);
    }

    @Override
    public final int size() {
        return entryCount + overflow.size();
    }
}
