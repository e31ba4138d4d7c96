/*
 * Hands back the same Result2.EMPTY_ITERATOR object on every iterator() call.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    @Override
    public final Iterator iterator() {
        return Result2.EMPTY_ITERATOR;
    }
}
