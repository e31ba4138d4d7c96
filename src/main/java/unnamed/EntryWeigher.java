package unnamed;

import com.google.common.cache.Weigher;

import java.util.List;

/**
 * Weighs a cached folder listing by its number of children, so the cache holds a bounded number
 * of items.
 */
public final class EntryWeigher implements Weigher<Object, Object> {
    @Override
    public final int weigh(Object key, Object value) {
        return value instanceof List ? ((List) value).size() + 1 : 1;
    }
}
