package unnamed;

/**
 * Holds an index with the start and end offsets of a range, fixed at construction.
 */
public final class TimedRange {
    public final int index;
    public final long startOffset;
    public final long endOffset;

    public TimedRange(long startOffset, long endOffset, int index) {
        this.index = index;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }
}
