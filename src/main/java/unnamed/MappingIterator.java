/*
 * Wraps another iterator and passes each element through one of two subclass-supplied transforms,
 * chosen once by the kind code: 0 uses mapPrimary, any other value mapSecondary. hasNext and
 * remove go straight to the source whatever the kind, so removal affects the underlying
 * collection.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public abstract class MappingIterator implements Iterator {
    public final Iterator source;
    public final int kind;

    public MappingIterator(Iterator iterator, int type) {
        this.kind = type;
        switch (kind) {
            case 0:
                // A null source is rejected here with a NullPointerException in both branches, so
                // later calls never test for null.
                Objects.requireNonNull(iterator);
                this.source = iterator;
                return;
            default:
                Objects.requireNonNull(iterator);
                this.source = iterator;
        }
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return this.source.hasNext();
            default:
                return this.source.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                // Each call pulls exactly one source element, so the mapped sequence has the same
                // length and order as the source.
                return mapPrimary(this.source.next());
            default:
                return mapSecondary(this.source.next());
        }
    }

    /**
     * A subclass must implement both transforms even though a given instance calls only the one
     * its kind selects.
     */
    public abstract Object mapPrimary(Object value);

    public abstract Object mapSecondary(Object value);

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                this.source.remove();
                return;
            default:
                this.source.remove();
        }
    }
}
