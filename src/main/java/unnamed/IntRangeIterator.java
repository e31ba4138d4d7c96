/*
 * Walks an arithmetic sequence of ints from start to end by step, yielding each value boxed
 * through next or raw through nextInt; remove is refused.
 */
package unnamed;

import java.util.Iterator;

public final class IntRangeIterator implements Iterator, ChannelSource {
    public boolean inRange;
    public final int end;
    public int nextValue;
    public final int step;

    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        boolean z = false;
        // The range is non-empty when start lies on the correct side of end for the step's sign:
        // (1, 5, 2) is in range, while (5, 1, 1) is empty and nextValue is parked at end.
        if (step > 0 ? start <= end : start >= end) {
            z = true;
        }
        this.inRange = z;
        this.nextValue = !z ? end : start;
    }

    @Override
    public final boolean hasNext() {
        return this.inRange;
    }

    @Override
    public final Object next() {
        return Integer.valueOf(nextInt());
    }

    public final int nextInt() {
        int value = this.nextValue;
        // Stepping stops only when nextValue equals end exactly, so end must be the last value
        // reachable from start: for (1, 5, 2) the calls return 1, 3, then 5, which clears inRange.
        if (value != this.end) {
            this.nextValue = this.step + value;
        } else if (this.inRange) {
            this.inRange = false;
        } else {
            // On an empty or exhausted range no value is produced; Errors.noSuchElement is called
            // and 0 returned if it comes back.
            Errors.noSuchElement();
            return 0;
        }
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
