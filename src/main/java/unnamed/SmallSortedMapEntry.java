/*
 * Holds a mutable key-value pair ordered by key alone. Its equality and hash code follow the
 * java.util Map.Entry contract over both key and value, so it compares equal to any Map.Entry with
 * the same pair.
 */
package unnamed;

import java.util.Map;

/**
 * Map entry ordered by its key; setValue() first calls checkMutable() on its {@link MapOwner}.
 */
public final class SmallSortedMapEntry implements Map.Entry, Comparable {
    public final Comparable key;
    public Object value;

    public final MapOwner owner;

    public SmallSortedMapEntry(MapOwner owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object object) {
        // Only another SmallSortedMapEntry can be compared; any other object fails the cast.
        SmallSortedMapEntry other = (SmallSortedMapEntry)object;
        return this.key.compareTo(other.key);
    }

    @Override
    public final boolean equals(Object object) {
        if(object == this) {
            return true;
        } else if(!(object instanceof Map.Entry)) {
            return false;
        } else {
            Map.Entry other = (Map.Entry)object;
            // Keys and values are compared with null-safe equals, so a null key matches only a
            // null key.
            return (this.key == null?other.getKey() == null:this.key.equals(other.getKey()))
                    && (this.value == null?other.getValue() == null:this.value.equals(other.getValue()));
        }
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
        // XOR of the key and value hashes, with null counting as 0, as Map.Entry specifies.
        return (this.key == null?0:this.key.hashCode())
                ^ (this.value == null?0:this.value.hashCode());
    }

    @Override
    public final Object setValue(Object newValue) {
        // The check runs before the assignment, so if checkMutable throws, the value is left
        // unchanged.
        owner.checkMutable();
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    @Override
    public final String toString() {
        String keyString = String.valueOf(this.key);
        String valueString = String.valueOf(this.value);
        // Presizes the builder for the key, "=" and the value; key 3 with value x gives "3=x".
        return (new StringBuilder(keyString.length() + 1 + valueString.length())).append(keyString).append("=")
                .append(valueString).toString();
    }
}
