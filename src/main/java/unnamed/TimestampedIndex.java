/*
 * Immutable pair of a time in milliseconds and an integer index.
 */
package unnamed;

public final class TimestampedIndex {
    public final long timeMillis;
    public final int index;

    public TimestampedIndex(long timeMillis, int num) {
        this.timeMillis = timeMillis;
        this.index = num;
    }
}
