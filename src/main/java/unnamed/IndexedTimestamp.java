package unnamed;

/**
 * An index paired with a timestamp.
 */
public final class IndexedTimestamp {

    /**
     * The index.
     */
    public final int index;

    /**
     * The timestamp.
     */
    public final long timeUs;

    /**
     * Constructor.
     *
     * @param index  The index.
     * @param timeUs The timestamp.
     */
    public IndexedTimestamp(int index, long timeUs) {
        // Both fields are final, so an instance never changes after construction.
        this.index = index;
        this.timeUs = timeUs;
    }
}
