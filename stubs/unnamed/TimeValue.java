/** Stand-in: internals of the merged library code: a point in time as a long value (milliseconds). */
package unnamed;

/**
 * A point in time as a long value (milliseconds).
 */
public final class TimeValue {
    public final long value;

    public TimeValue(long value) {
        this.value = value;
    }
}
