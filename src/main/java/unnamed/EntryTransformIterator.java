/*
 * Turns each key from the wrapped iterator into an immutable entry that pairs the key with what
 * the multimap returns for it.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;

public final class EntryTransformIterator extends MappingIterator {
    public final MultimapFunction map;

    public EntryTransformIterator(Iterator fromIterator, MultimapFunction transformer) {
        super(fromIterator, 0);
        this.map = transformer;
    }

    @Override
    public final Object mapPrimary(Object key) {
        // The value is looked up when each entry is produced, not when the iterator is built.
        return new AbstractMap.SimpleImmutableEntry(key, this.map.multimap.get(key));
    }
}
