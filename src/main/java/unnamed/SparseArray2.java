package unnamed;

import java.util.Arrays;

/**
 * SparseArrays map integers to Objects. Unlike a normal array of Objects, there can be gaps in
 * the indices. It avoids auto-boxing keys and its data structure doesn't rely on an extra entry
 * object for each mapping.
 *
 * <p>Note that this container keeps its mappings in an array data structure,
 * using a binary search to find keys. Adds and removes require inserting
 * and deleting entries in the array.</p>
 *
 * <p>It is possible to iterate over the values in this container using
 * {@link #valueAt(int)} with indices from 0 to {@link #size()} - 1; the values
 * are returned in ascending key order.</p>
 */

public final class SparseArray2 implements Cloneable {

    public int[] keys;
    public Object[] values;
    public int size;
    public boolean garbageCollectionPending;

    /**
     * Constructs a SparseArray with room for 10 mappings.
     */
    public SparseArray2() {
        // Smallest size of the form ((1 << n) - 12) / 4 that holds 10 mappings
        int exponent = 4;
        int byteSize;
        while (true) {
            byteSize = 40;
            // Fallback of 40 bytes, 10 slots, for an exponent of 32 or more. Counting up from 4,
            // the loop stops at 6 first.
            if (exponent >= 32) {
                break;
            }
            byteSize = (1 << exponent) - 12;
            if (40 <= byteSize) {
                break;
            }
            exponent++;
        }
        // Exponent 6 gives 64 - 12 = 52 bytes, so 52 / 4 = 13 slots, room for at least 10.
        int startSize = byteSize / 4;

        keys = new int[startSize];
        values = new Object[startSize];
    }

    /**
     * Puts a key/value pair into the array, optimizing for the case where
     * the key is greater than all existing keys in the array.
     */
    public void append(int key, Object value) {
        // Keys not above the last key go through put, which keeps the keys sorted and replaces an
        // existing mapping.
        if (size != 0 && key <= keys[size - 1]) {
            put(key, value);
            return;
        }

        // Compaction runs only when the array is full and deletions are pending, and it may free a
        // slot without growing.
        if (garbageCollectionPending && size >= keys.length) {
            SparseArrayHelpers.gc(this);
        }

        if (size >= keys.length) {
            // Growth rounds (size + 1) * 4 bytes up to the next (1 << k) - 12. For size 13: 56
            // becomes 128 - 12 = 116, so 116 / 4 = 29 slots. If no k below 32 fits, it gives size
            // + 1 slots.
            int n = (size + 1) * 4;
            for (int i1 = 4; i1 < 32; i1++) {
                if (n <= (1 << i1) - 12) {
                    n = (1 << i1) - 12;
                    break;
                }
            }
            n /= 4;
            keys = Arrays.copyOf(keys, n);
            values = Arrays.copyOf(values, n);
        }

        keys[size] = key;
        values[size] = value;
        size++;
    }

    @Override
    public SparseArray2 clone() {
        try {
            SparseArray2 clone = (SparseArray2) super.clone();
            // Both arrays are copied, so the clone's puts never touch this instance. The stored
            // objects themselves are shared.
            clone.keys = keys.clone();
            clone.values = values.clone();
            return clone;
        } catch (CloneNotSupportedException cnse) {
            // Cannot happen, since this class implements Cloneable; sneakyThrow lets the method
            // end in a throw without declaring one.
            throw sneakyThrow(cnse);
        }
    }

    /**
     * Gets the Object mapped from the specified key, or <code>null</code>
     * if no such mapping has been made.
     */
    public Object get(int key) {
        // A negative result means the key is absent. A slot holding DELETED also reads as absent,
        // and a stored null looks the same as a missing key.
        int i = PlatformUtils.binarySearchInts(size, key, keys);
        if (i >= 0) {
            Object value = values[i];
            if (value != SparseArrayHelpers.DELETED) {
                return value;
            }
        }
        return null;
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    public void put(int key, Object value) {
        int i = PlatformUtils.binarySearchInts(size, key, keys);

        if (i >= 0) {
            values[i] = value;
        } else {
            i = ~i;

            // A deleted slot at the insertion point is reused in place; the key still lies between
            // its neighbours, so the order holds.
            if (i < size && values[i] == SparseArrayHelpers.DELETED) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            if (garbageCollectionPending && size >= keys.length) {
                SparseArrayHelpers.gc(this);

                // Search again because indices may have changed.
                i = ~PlatformUtils.binarySearchInts(size, key, keys);
            }

            if (size >= keys.length) {
                int n = (size + 1) * 4;
                for (int i1 = 4; i1 < 32; i1++)
                    if (n <= (1 << i1) - 12) {
                        n = (1 << i1) - 12;
                        break;
                    }
                n /= 4;
                keys = Arrays.copyOf(keys, n);
                values = Arrays.copyOf(values, n);
            }

            // Shifts the entries from i onward one place right to open slot i.
            if (size - i != 0) {
                ArraysHelper.copyInts(i + 1, i, size, keys, keys);
                ArraysHelper.copyObjects(i + 1, i, size, values, values);
            }

            keys[i] = key;
            values[i] = value;
            size++;
        }
    }

    /**
     * Returns the number of key-value mappings that this SparseArrays
     * currently stores.
     */
    public int size() {
        // Compacting first means entries marked DELETED are not counted.
        if (garbageCollectionPending) {
            SparseArrayHelpers.gc(this);
        }

        return size;
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the value from the <code>index</code>th key-value mapping that this
     * SparseArrays stores.
     *
     * <p>The keys/values are in ascending key order.
     */
    public Object valueAt(int index) {
        // Compacting first makes index count only live entries, in ascending key order.
        if (garbageCollectionPending) {
            SparseArrayHelpers.gc(this);
        }

        if (index >= values.length) throw new ArrayIndexOutOfBoundsException();
        return values[index];
    }

    /**
     * Provides a representation of this SparseArrays in the form
     * of a string.
     *
     * @return Returns a string representation of this SparseArrays.
     */
    public String toString() {
        // size() compacts first, so the count taken below covers only live entries.
        if (size() <= 0) {
            return "{}";
        }

        // Capacity assumes about 28 characters per entry; this only presizes the buffer.
        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        int count = size;
        for (int i=0; i<count; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            if (garbageCollectionPending) {
                SparseArrayHelpers.gc(this);
            }
            int key = keys[i];
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // A value that is this array prints as "(this Map)" instead of recursing into
            // toString.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
