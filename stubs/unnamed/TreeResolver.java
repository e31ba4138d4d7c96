/** Stand-in: Firestore internals: a sorted map for larger sets, kept in a TreeMap that is never changed in place: insert and remove copy it. */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A sorted map for larger sets, kept in a TreeMap that is never changed in place: insert and remove
 * copy it.
 */
public final class TreeResolver extends Resolver {
    private final TreeMap map;

    private TreeResolver(Comparator comparator, TreeMap map) {
        super(comparator);
        this.map = map;
    }

    /** Builds the map from the keys, each mapped to its value in values (null when missing). */
    public static Resolver build(List keys, Map values, Comparator comparator) {
        TreeMap map = new TreeMap(comparator);
        for (Object key : keys) {
            map.put(key, values.get(key));
        }
        return new TreeResolver(comparator, map);
    }

    @Override
    public Resolver insert(Object key) {
        if (this.map.containsKey(key)) {
            return this;
        }
        TreeMap copy = new TreeMap(this.map);
        copy.put(key, null);
        return new TreeResolver(this.comparator, copy);
    }

    @Override
    public Resolver remove(Object key, Object unused) {
        if (!this.map.containsKey(key)) {
            return this;
        }
        TreeMap copy = new TreeMap(this.map);
        copy.remove(key);
        return new TreeResolver(this.comparator, copy);
    }

    @Override
    public Iterator iteratorFrom(Object key) {
        return Collections.unmodifiableMap(this.map.tailMap(key, true)).entrySet().iterator();
    }

    @Override
    public Iterator iterator() {
        return Collections.unmodifiableMap(this.map).entrySet().iterator();
    }

    @Override
    public int size() {
        return this.map.size();
    }
}
