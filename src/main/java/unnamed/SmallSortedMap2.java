/*
 * Keeps a sorted map whose smallest keys, up to maxArraySize of them, sit in an ordered list
 * searched by binary search, while larger keys go to an overflow TreeMap. When the list is full,
 * putEntry evicts the list's last entry into the overflow. removeArrayEntry refills the list from
 * the overflow's smallest key, so list keys stay below overflow keys. Both collections start as
 * shared empty instances and are replaced by real ones on the first write. Mutating methods call
 * throwIfImmutable first.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Map that keeps up to maxArraySize entries in a sorted list and the rest in an overflow map.
 */
public final class SmallSortedMap2 extends AbstractMap {
    public static final int DEFAULT_ARRAY_SIZE;

    /**
     * Holds MutableEntry objects sorted by key, and its size never exceeds maxArraySize.
     */
    public List entryList;
    public Map overflowMap;
    public boolean isImmutable;
    public volatile EntrySet entrySetView;
    public final int maxArraySize;
    /**
     * Descending view of the overflow TreeMap, replaced together with overflowMap in
     * getSortedOverflowMap.
     */
    public Map overflowDescending;

    public SmallSortedMap2(int maxArraySize) {
        this.maxArraySize = maxArraySize;
        this.entryList = java.util.Collections.emptyList();
        this.overflowDescending = this.overflowMap = Collections.emptyMap();
    }

    /**
     * Returns the key's index if present, else -(insertion point + 1). Comparing against the last
     * entry first lets ascending appends finish after one comparison. For keys [2,5,9]: 12 returns
     * -4 (insert at 3) and 9 returns 2, while 7 narrows to low=2 and returns -3.
     */
    public final int findIndex(Comparable key) {
        int low = 0;
        int high = this.entryList.size() - 1;

        int mid;
        int cmp;
        if(high >= 0) {
            cmp = key.compareTo(((MutableEntry)this.entryList.get(high)).key);
            if(cmp > 0) {
                return -(high + 2);
            }

            if(cmp == 0) {
                return high;
            }
        }

        while(low <= high) {
            mid = (low + high) / 2;
            cmp = key.compareTo(((MutableEntry)this.entryList.get(mid)).key);
            if(cmp < 0) {
                high = mid - 1;
            } else {
                if(cmp <= 0) {
                    return mid;
                }

                low = mid + 1;
            }
        }

        return -(low + 1);
    }

    public final void throwIfImmutable() {
        if(this.isImmutable) {
            // Defers to UriErrors.throwUnsupported() whenever isImmutable is set.
            UriErrors.throwUnsupported();
        }
    }

    @Override
    public final void clear() {
        this.throwIfImmutable();
        // The emptiness checks leave the initial shared empty collections untouched.
        if(!this.entryList.isEmpty()) {
            this.entryList.clear();
        }

        if(!this.overflowMap.isEmpty()) {
            this.overflowMap.clear();
        }

    }

    @Override
    public final boolean containsKey(Object object) {
        // Keys must be Comparable; any other object fails the cast with ClassCastException.
        Comparable key = (Comparable)object;
        return this.findIndex(key) >= 0 || this.overflowMap.containsKey(key);
    }

    @Override
    public final Set entrySet() {
        if(this.entrySetView == null) {
            // Created on first request and cached in the volatile field for reuse.
            this.entrySetView = new EntrySet(1, this);
        }

        return this.entrySetView;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(!(object instanceof SmallSortedMap2)) {
            // Maps of other types fall back to AbstractMap's entry-by-entry comparison.
            return super.equals(object);
        } else {
            SmallSortedMap2 other = (SmallSortedMap2)object;
            int size = this.size();
            if(size != other.size()) {
                return false;
            } else {
                int numArrayEntries = this.entryList.size();
                if(numArrayEntries != other.entryList.size()) {
                    // Equal sizes but different list sizes mean the entries are split differently,
                    // so a full entry-set comparison is needed.
                    return this.entrySet().equals(other.entrySet());
                } else {
                    // With the same split, list entries are compared pairwise in order; the
                    // overflow maps are compared only when there are overflow entries.
                    for(int i = 0; i < numArrayEntries; ++i) {
                        if(!this.getArrayEntry(i).equals(other.getArrayEntry(i))) {
                            return false;
                        }
                    }

                    if(numArrayEntries != size) {
                        return this.overflowMap.equals(other.overflowMap);
                    } else {
                        return true;
                    }
                }
            }
        }
    }

    public final Object putEntry(Comparable key, Object value) {
        this.throwIfImmutable();
        int index = this.findIndex(key);
        if(index >= 0) {
            return ((MutableEntry)this.entryList.get(index)).setValue(value);
        } else {
            this.throwIfImmutable();
            // The first insert swaps the shared empty list for an ArrayList sized to maxArraySize.
            if(this.entryList.isEmpty() && !(this.entryList instanceof ArrayList)) {
                this.entryList = new ArrayList(this.maxArraySize);
            }

            // Converts the negative search result back into the insertion point.
            index = -(index + 1);
            // Keys that would land past the list's capacity go to the overflow. With maxArraySize
            // 2 and keys [2,3], putting 9 gives insertion point 2, so 9 goes to the overflow.
            if(index >= this.maxArraySize) {
                return this.getSortedOverflowMap().put(key, value);
            } else {
                // A full list first evicts its largest entry to the overflow. With maxArraySize 2
                // and keys [2,5], putting 3 moves 5 to the overflow and leaves [2,3].
                if(this.entryList.size() == this.maxArraySize) {
                    MutableEntry lastEntry = (MutableEntry)this.entryList.remove(this.maxArraySize - 1);
                    this.getSortedOverflowMap().put(lastEntry.key, lastEntry.value);
                }

                this.entryList.add(index, new MutableEntry(this, key, value));
                return null;
            }
        }
    }

    public final Map.Entry getArrayEntry(int index) {
        return (Map.Entry)this.entryList.get(index);
    }

    public final Object removeArrayEntry(int index) {
        this.throwIfImmutable();
        Object removed = ((MutableEntry)this.entryList.remove(index)).value;
        if(!this.overflowMap.isEmpty()) {
            // The sorted overflow's first entry has its smallest key, so appending it keeps the
            // list sorted and full. The entry is then removed from the overflow through the
            // iterator.
            Iterator iterator = this.getSortedOverflowMap().entrySet().iterator();
            Map.Entry lastOverflowEntry = (Map.Entry)iterator.next();
            this.entryList.add(new MutableEntry(this, (Comparable)lastOverflowEntry.getKey(), lastOverflowEntry.getValue()));
            iterator.remove();
        }

        return removed;
    }

    @Override
    public final Object get(Object object) {
        Comparable key = (Comparable)object;
        int index = this.findIndex(key);
        return index >= 0?((MutableEntry)this.entryList.get(index)).value:this.overflowMap.get(key);
    }

    @Override
    public final int hashCode() {
        // Adds each list entry's hash code and, when the overflow is non-empty, the overflow map's
        // hash code, which java.util maps define as the sum of their entries' hash codes.
        int h = 0;
        int i = 0;

        int numArrayEntries;
        for(numArrayEntries = this.entryList.size(); i < numArrayEntries; ++i) {
            h += ((MutableEntry)this.entryList.get(i)).hashCode();
        }

        if(this.overflowMap.size() > 0) {
            h += this.overflowMap.hashCode();
        }

        return h;
    }

    public final Iterable getOverflowEntries() {
        // Returns Result2.EMPTY_ITERABLE instead of an entry-set view when the overflow is empty.
        return (Iterable)(this.overflowMap.isEmpty()?Result2.EMPTY_ITERABLE:this.overflowMap.entrySet());
    }

    @Override
    public final Object put(Object key, Object value) {
        return this.putEntry((Comparable)key, value);
    }

    public final SortedMap getSortedOverflowMap() {
        this.throwIfImmutable();
        // Replaces the shared empty overflow map with a TreeMap on first use. Only this path ever
        // fills the overflow, so a non-empty overflow is already a TreeMap and the cast below
        // holds.
        if(this.overflowMap.isEmpty() && !(this.overflowMap instanceof TreeMap)) {
            TreeMap sortedMap = new TreeMap();
            this.overflowMap = sortedMap;
            this.overflowDescending = sortedMap.descendingMap();
        }

        return (SortedMap)this.overflowMap;
    }

    @Override
    public final Object remove(Object object) {
        this.throwIfImmutable();
        Comparable key = (Comparable)object;
        int index = this.findIndex(key);
        if(index >= 0) {
            return this.removeArrayEntry(index);
        } else {
            // With an empty overflow the key cannot be present, so null is returned without
            // touching the map.
            return this.overflowMap.isEmpty()?null:this.overflowMap.remove(key);
        }
    }

    @Override
    public final int size() {
        return this.entryList.size() + this.overflowMap.size();
    }

    static {
        DEFAULT_ARRAY_SIZE = 0;
    }
}
