/*
 * Map entry owned by a SmallSortedMap2 and ordered by its key; equals and hashCode follow the
 * Map.Entry contract, so it matches any entry with equal key and value, and setValue asks the
 * owner to check mutability first.
 */
package unnamed;

import java.util.Map;

/**
 * A map entry (key-value pair).
 */
public final class MutableEntry implements Map.Entry<Object, Object>, Comparable {
    public final SmallSortedMap2 owner;
    public final Comparable key;
    public Object value;

    public MutableEntry(SmallSortedMap2 owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object obj) {
        // Casts without a check, so comparing against another kind of object throws
        // ClassCastException, and a null key here throws NullPointerException.
        MutableEntry other = (MutableEntry) obj;
        return this.key.compareTo(other.key);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;

        if (!(o instanceof Map.Entry))
            return false;

        Map.Entry<?, ?> other = (Map.Entry<?, ?>) o;
        Object key = other.getKey();

        Comparable thisKey = this.key;
        if (thisKey == null ? key == null : thisKey.equals(key)) {
            Object value = this.value;
            Object otherValue = other.getValue();
            return value == null ? otherValue == null : value.equals(otherValue);
        }

        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable c = this.key;
        // Null key or value hashes as 0, and the XOR matches the standard Map.Entry hash so mixed
        // entry types agree.
        int hashCode = c == null ? 0 : c.hashCode();
        Object val = this.value;
        int hashCode2 = val != null ? val.hashCode() : 0;
        return hashCode ^ hashCode2;
    }

    @Override
    public final Object setValue(Object obj) {
        // Runs before the write, so if it throws the old value stays in place.
        this.owner.checkMutable();
        Object val = this.value;
        this.value = obj;
        return val;
    }

    @Override
    public final String toString() {
        return key + "=" + value;
    }
}
