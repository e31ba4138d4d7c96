/*
 * List view of one key's values in a LinkedListMultimap. Both listIterator and size look the key
 * up again through multimap.get on every call. Each result therefore follows the multimap's
 * contents at that moment rather than a copy made at construction.
 */
package unnamed;

import com.google.common.collect.LinkedListMultimap;

import java.util.AbstractSequentialList;
import java.util.ListIterator;

public final class MultimapValueList extends AbstractSequentialList {
    public final Object key;
    public final LinkedListMultimap multimap;

    public MultimapValueList(LinkedListMultimap multimap, Object key) {
        this.key = key;
        this.multimap = multimap;
    }

    @Override // java.util.AbstractSequentialList, java.util.AbstractList, java.util.List
    public final ListIterator listIterator(int i) {
        return multimap.get(key).listIterator(i);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return multimap.get(key).size();
    }
}
