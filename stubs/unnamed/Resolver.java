/** Stand-in: Firestore internals: an immutable map sorted by its comparator: insert and remove give a new map, or this same map when nothing changes. */
package unnamed;

import java.util.AbstractMap;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

/**
 * An immutable map sorted by its comparator: insert and remove give a new map, or this same map
 * when nothing changes. Two maps are equal when they hold the same entries in the same order.
 */
public abstract class Resolver {
    public final Comparator comparator;

    public Resolver(Comparator comparator) {
        this.comparator = comparator;
    }

    /** The map with key added (its value null); this map when the key is already there. */
    public abstract Resolver insert(Object key);

    /** The map without key; this map when the key is absent. The second argument is not used. */
    public abstract Resolver remove(Object key, Object unused);

    /** Entries in order, starting at the first key not less than the given one. */
    public abstract Iterator iteratorFrom(Object key);

    /** All entries in order. */
    public abstract Iterator iterator();

    public abstract int size();

    static Map.Entry entry(Object key, Object value) {
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Resolver)) {
            return false;
        }
        Resolver other = (Resolver) obj;
        if (!this.comparator.equals(other.comparator) || size() != other.size()) {
            return false;
        }
        Iterator mine = iterator();
        Iterator theirs = other.iterator();
        while (mine.hasNext()) {
            if (!mine.next().equals(theirs.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = this.comparator.hashCode();
        Iterator it = iterator();
        while (it.hasNext()) {
            hash = hash * 31 + it.next().hashCode();
        }
        return hash;
    }
}
