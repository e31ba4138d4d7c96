/*
 * Marks the wrapped list type from Guava's multimap internals as RandomAccess; the constructor
 * only forwards its arguments.
 */
package unnamed;

import com.google.common.collect.AbstractMapBasedMultimap;

import java.util.List;
import java.util.RandomAccess;

public final class WrappedRandomAccessList2 extends com.google.common.collect.k implements RandomAccess {
    public WrappedRandomAccessList2(AbstractMapBasedMultimap abstractMapBasedMultimap, Object obj, List list, com.google.common.collect.k ancestor) {
        super(abstractMapBasedMultimap, obj, list, ancestor);
    }
}
