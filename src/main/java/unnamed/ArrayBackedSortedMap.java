/*
 * Keeps a map sorted by Comparable keys: the smallest entries, at most 16, sit in a sorted array
 * searched by binarySearch, and larger keys spill into a TreeMap created only when first needed.
 * putEntry and removeArrayEntry keep every array key below every overflow key. Inserting into a
 * full array pushes its last entry into the overflow map, and removing from the array pulls the
 * first overflow entry back in. Lookups try the array first and then the overflow map, and every
 * mutating path first checks the immutable flag through ensureMutable.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

@SuppressWarnings("all")
public final class ArrayBackedSortedMap extends AbstractMap {

    /**
     * Serves both as the count of an empty array and as the lowest index binarySearch returns on a
     * hit; any result below it means not found.
     */
    public static final int EMPTY_INDEX = 0;

    // the number of entries held in the array
    public int arraySize;
    // in-memory sorted array of items, at most 16
    public Object[] entries;
    // TreeMap on which to put overflow entries (if requested)
    public Map overflowMap;
    /**
     * Descending view of the overflow map; until getOverflowMap installs a TreeMap it is the same
     * shared empty map.
     */
    public Map descendingOverflow;
    // when set, any change to this map fails
    public boolean immutable;
    /**
     * Created on the first call to entrySet and reused afterwards.
     */
    public volatile MapViewSet entrySetView;

    public ArrayBackedSortedMap() {
        // Both fields start on the shared empty map, so no TreeMap is allocated until a key
        // overflows the array.
        this.overflowMap = Collections.EMPTY_MAP;
        this.descendingOverflow = this.overflowMap;
    }

    @Override
    public int size() {
        return this.arraySize + this.overflowMap.size();
    }

    @Override
    public boolean containsKey(Object key) {
        Comparable k = (Comparable) key;
        return this.binarySearch(k) >= 0 ? true : this.overflowMap.containsKey(k);
    }

    @Override
    public Object get(Object key) {
        Comparable k = (Comparable) key;
        int index = this.binarySearch(k);
        if (index >= EMPTY_INDEX) {
            return ((SortedMapEntry) this.entries[index]).value;
        } else {
            return this.overflowMap.get(k);
        }
    }

    @Override
    public Object put(Object key, Object value) {
        return this.putEntry((Comparable) key, value);
    }

    public final Object putEntry(Comparable key, Object value) {
        this.ensureMutable();
        int i = this.binarySearch(key);
        if (i >= EMPTY_INDEX) {
            return ((SortedMapEntry) this.entries[i]).setValue(value);
        } else {
            this.ensureMutable();
            // The array is null before the first insert and again after clear.
            if (this.entries == null) {
                this.entries = new Object[16];
            }

            // Decodes binarySearch's -(insertionPoint + 1) result; e.g. -3 gives insertion point
            // 2.
            int insertionPoint = -i - 1;
            // Only reachable with a full array and a key above all 16, where binarySearch returns
            // -17; such a key belongs to the overflow map.
            if (insertionPoint >= 16) {
                return this.getOverflowMap().put(key, value);
            } else {
                // a full array moves its last entry into the overflow map
                if (this.arraySize == 16) {
                    SortedMapEntry last = (SortedMapEntry) this.entries[15];
                    --this.arraySize;
                    this.getOverflowMap().put(last.key, last.value);
                }

                // Shifts the tail right by one slot, with the copy stopping at index 15 so the
                // array never passes 16; with insertionPoint 3 it moves slots 3..14 to 4..15.
                System.arraycopy(this.entries, insertionPoint, this.entries, insertionPoint + 1, 16 - insertionPoint - 1);
                this.entries[insertionPoint] = new SortedMapEntry(this, key, value);
                ++this.arraySize;
                return null;
            }
        }
    }

    @Override
    public Object remove(Object key) {
        this.ensureMutable();
        Comparable k = (Comparable) key;
        int i = this.binarySearch(k);
        if (i >= EMPTY_INDEX) {
            return this.removeArrayEntry(i);
        } else if (this.overflowMap.isEmpty()) {
            return null;
        } else {
            Object removed = this.overflowMap.remove(k);
            return removed;
        }
    }

    @Override
    public void clear() {
        this.ensureMutable();
        if (this.arraySize != EMPTY_INDEX) {
            // Dropping the array lets the next put allocate a fresh 16-slot one.
            this.entries = null;
            this.arraySize = EMPTY_INDEX;
        }

        if (!this.overflowMap.isEmpty()) {
            this.overflowMap.clear();
        }
    }

    @Override
    public Set entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new MapViewSet(4, this);
        }
        return this.entrySetView;
    }

    public final Set overflowEntrySet() {
        return (Set) (this.overflowMap.isEmpty() ? Collections.EMPTY_SET : this.overflowMap.entrySet());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ArrayBackedSortedMap)) {
            return super.equals(o);
        } else {
            ArrayBackedSortedMap other = (ArrayBackedSortedMap) o;
            int size = this.size();
            if (size != other.size()) {
                return false;
            } else {
                int thisNumArrayEntries = this.arraySize;
                int otherNumArrayEntries = other.arraySize;
                // Differing array counts fall back to comparing whole entry sets.
                if (thisNumArrayEntries != otherNumArrayEntries) {
                    Set thisArrayEntries = this.entrySet();
                    Set otherArrayEntries = other.entrySet();
                    return thisArrayEntries.equals(otherArrayEntries);
                } else {
                    // Equal counts allow a positional comparison, since both arrays are sorted by
                    // key.
                    for (int i = 0; i < thisNumArrayEntries; ++i) {
                        if (!this.getArrayEntry(i).equals(other.getArrayEntry(i))) {
                            return false;
                        }
                    }

                    // The overflow maps only matter when some entries live outside the array.
                    if (thisNumArrayEntries != size) {
                        return this.overflowMap.equals(other.overflowMap);
                    } else {
                        return true;
                    }
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int total = EMPTY_INDEX;
        int c = EMPTY_INDEX;

        // Sums the array entries' hashes and adds the overflow map's hash only when it holds
        // entries.
        for (int size = this.arraySize; c < size; ++c) {
            total += this.entries[c].hashCode();
        }
        if (this.overflowMap.size() > 0) {
            total += this.overflowMap.hashCode();
        }
        return total;
    }

    public final SortedMap getOverflowMap() {
        this.ensureMutable();
        // Replaces the shared empty map with a TreeMap once and refreshes the descending view to
        // match; an existing TreeMap is kept even when empty.
        if (this.overflowMap.isEmpty() && !(this.overflowMap instanceof TreeMap)) {
            this.overflowMap = new TreeMap();
            this.descendingOverflow = ((TreeMap) this.overflowMap).descendingMap();
        }

        return (SortedMap) this.overflowMap;
    }

    public final int binarySearch(Comparable key) {
        int low = EMPTY_INDEX;
        int high = this.arraySize - 1;
        // Checking the last entry first settles appends and hits on the largest key with one
        // comparison; a larger key returns -(arraySize + 1), the slot after the end.
        if (high >= 0) {
            int cmp = key.compareTo(((SortedMapEntry) this.entries[high]).key);
            if (cmp > 0) {
                return -(high + 2);
            }

            if (cmp == 0) {
                return high;
            }
        }

        // On a miss, low ends as the insertion point; e.g. keys 1, 3, 5 and key 4 end with low 2
        // and return -3. An empty array skips the loop and returns -1.
        while (low <= high) {
            int mid = (low + high) / 2;
            int cmp = key.compareTo(((SortedMapEntry) this.entries[mid]).key);
            if (cmp < 0) {
                high = mid - 1;
            } else {
                if (cmp <= 0) {
                    return mid;
                }
                low = mid + 1;
            }
        }

        return -(low + 1);
    }

    public final SortedMapEntry getArrayEntry(int index) {
        // Checks against arraySize rather than the 16-slot capacity, so unused slots are never
        // returned.
        if (index >= this.arraySize) {
            throw new ArrayIndexOutOfBoundsException(index);
        } else {
            return (SortedMapEntry) this.entries[index];
        }
    }

    public final Object removeArrayEntry(int i) {
        this.ensureMutable();
        Object removed = ((SortedMapEntry) this.entries[i]).value;
        // Closes the gap by shifting later entries left; e.g. with arraySize 16 and i 3, slots
        // 4..15 move to 3..14.
        System.arraycopy(this.entries, i + 1, this.entries, i, this.arraySize - i - 1);
        --this.arraySize;
        // refill the freed slot with the first overflow entry
        if (!this.overflowMap.isEmpty()) {
            // The TreeMap iterates in ascending order, so its smallest key fills the last array
            // slot and keeps array keys below overflow keys; iter.remove then drops it from the
            // overflow map.
            Iterator iter = this.getOverflowMap().entrySet().iterator();
            Entry first = (Entry) iter.next();
            this.entries[this.arraySize] = new SortedMapEntry(this, (Comparable) first.getKey(), first.getValue());
            ++this.arraySize;
            iter.remove();
        }
        return removed;
    }

    public final void ensureMutable() {
        if (this.immutable) {
            UriErrors.throwUnsupported();
        }

    }
}
