package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Map from a key to a list of values (a multimap), in insertion order. Keys whose list is empty
 * are not counted by {@link #containsKey}.
 */
public final class ConnectionMap {
    public final LinkedHashMap<Object, List<Object>> map = new LinkedHashMap<>();

    /**
     * The live list of the values of key; an empty list (added to the map on first use) when
     * there are none.
     */
    public final List get(Object key) {
        List<Object> list = map.get(key);
        if (list == null) {
            list = new ArrayList<>();
            map.put(key, list);
        }
        return list;
    }

    public final boolean put(Object key, Object value) {
        return get(key).add(value);
    }

    public final boolean containsKey(Object key) {
        List<Object> list = map.get(key);
        return list != null && !list.isEmpty();
    }

    /** The live view of key to value lists. */
    public final Map<Object, List<Object>> asMap() {
        return map;
    }

    /** All the values of all the keys. */
    public final Collection values() {
        ArrayList<Object> all = new ArrayList<>();
        for (List<Object> list : map.values())
            all.addAll(list);
        return Collections.unmodifiableList(all);
    }
}
