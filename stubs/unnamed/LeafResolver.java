/** Stand-in: Firestore internals: a small sorted map kept as two parallel arrays (keys in order, and their values); every change copies the arrays. */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A small sorted map kept as two parallel arrays (keys in order, and their values); every change
 * copies the arrays.
 */
public final class LeafResolver extends Resolver {
    public final Object[] keys;
    public final Object[] values;

    public LeafResolver(Comparator comparator, Object[] keys, Object[] values) {
        super(comparator);
        this.keys = keys;
        this.values = values;
    }

    /** Index of key, or -(insertion point) - 1 when absent. */
    private int find(Object key) {
        int low = 0;
        int high = this.keys.length - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int cmp = this.comparator.compare(this.keys[mid], key);
            if (cmp < 0) {
                low = mid + 1;
            } else if (cmp > 0) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return -(low + 1);
    }

    @Override
    public Resolver insert(Object key) {
        int index = find(key);
        if (index >= 0) {
            return this;
        }
        int at = -(index + 1);
        int size = this.keys.length;
        Object[] newKeys = new Object[size + 1];
        Object[] newValues = new Object[size + 1];
        System.arraycopy(this.keys, 0, newKeys, 0, at);
        System.arraycopy(this.values, 0, newValues, 0, at);
        // The new key's value slot is left null in this stub, and a key already present returns
        // this map unchanged, unlike Firestore's array-backed sorted map, whose insert stores the
        // value given with the key and replaces the value of a key already present.
        newKeys[at] = key;
        System.arraycopy(this.keys, at, newKeys, at + 1, size - at);
        System.arraycopy(this.values, at, newValues, at + 1, size - at);
        return new LeafResolver(this.comparator, newKeys, newValues);
    }

    @Override
    public Resolver remove(Object key, Object unused) {
        int index = find(key);
        if (index < 0) {
            return this;
        }
        int size = this.keys.length;
        Object[] newKeys = new Object[size - 1];
        Object[] newValues = new Object[size - 1];
        System.arraycopy(this.keys, 0, newKeys, 0, index);
        System.arraycopy(this.values, 0, newValues, 0, index);
        System.arraycopy(this.keys, index + 1, newKeys, index, size - index - 1);
        System.arraycopy(this.values, index + 1, newValues, index, size - index - 1);
        return new LeafResolver(this.comparator, newKeys, newValues);
    }

    @Override
    public Iterator iteratorFrom(Object key) {
        int index = find(key);
        return entriesFrom(index >= 0 ? index : -(index + 1));
    }

    @Override
    public Iterator iterator() {
        return entriesFrom(0);
    }

    @Override
    public int size() {
        return this.keys.length;
    }

    private Iterator entriesFrom(final int start) {
        return new Iterator() {
            int next = start;

            @Override
            public boolean hasNext() {
                return this.next < LeafResolver.this.keys.length;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int i = this.next++;
                return Resolver.entry(LeafResolver.this.keys[i], LeafResolver.this.values[i]);
            }
        };
    }

    @Override
    public String toString() {
        return "LeafResolver" + Arrays.toString(this.keys);
    }
}
