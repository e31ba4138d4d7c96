/*
 * Read-only iterator whose constructor picks one of three sources: a ReadableList walked by index
 * (kind 0), an array walked by index (kind 1), or an iterator that first discards a set number of
 * elements (kind 2). Both hasNext and next perform any skipping that is still pending, and remove
 * always throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ReadOnlyIterator implements Iterator, ChannelSource {
    /**
     * For kinds 0 and 1 this is the next index to read; for kind 2 it is the count of elements
     * still to skip, which falls to 0.
     */
    public int position;

    public final Object source;

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.position < ((ReadableList) this.source).size();
            case 1:
                return this.position <
                        ((Object[]) this.source).length;
            default:
                Iterator<?> itr = (Iterator<?>) this.source;
                // Skipping happens lazily: with skipCount 2 over a, b, c, the first call drops a
                // and b and next returns c; a shorter source ends the loop early and hasNext is
                // false.
                for (; this.position > 0 && itr.hasNext(); --this.position) {
                    itr.next();
                }

                return itr.hasNext();
        }
    }

    @Override
    public final void remove() {
        String modifyReadonlyMsg = "Operation is not supported for read-only collection";
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException(modifyReadonlyMsg);
            case 1:
                throw new UnsupportedOperationException(modifyReadonlyMsg);
            default:
                throw new UnsupportedOperationException(modifyReadonlyMsg);
        }
    }

    /**
     * 0 for a ReadableList, 1 for an array, 2 for a skipping iterator.
     */
    public final int kind;

    public ReadOnlyIterator(Object[] source) {
        this.kind = 1;
        this.source = source;
    }

    // skips the first elements of the iterable before iterating
    public ReadOnlyIterator(SkipIterable skipIterable) {
        this.kind = 2;
        this.source = skipIterable.source.iterator();
        this.position = skipIterable.skipCount;
    }

    public ReadOnlyIterator(ReadableList readableList) {
        this.kind = 0;
        this.source = readableList;
    }

    @Override
    public Object next() {
        switch (this.kind) {
            case 0:
                Object value;
                // Past the end, the read is replaced by a call to Errors.noSuchElement.
                if (this.hasNext()) {
                    value = ((ReadableList) this.source).get(this.position++);
                } else {
                    Errors.noSuchElement();
                    value = null;
                }

                return value;
            case 1:
                try {
                    // The index is advanced before the read; when it is out of range it is stepped
                    // back, so position stays at the length and later calls fail the same way with
                    // NoSuchElementException.
                    return ((Object[]) this.source)[this.position++];
                } catch (ArrayIndexOutOfBoundsException indexExc) {
                    --this.position;
                    throw new NoSuchElementException(indexExc.getMessage());
                }
            default:
                Iterator<?> itr = ((Iterator<?>) this.source);
                while (this.position > 0 && itr.hasNext()) {
                    itr.next();
                    --this.position;
                }

                // After skipping, the call is passed to the wrapped iterator, whose own next
                // decides what happens when it is exhausted.
                return itr.next();
        }
    }
}
