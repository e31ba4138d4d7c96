/** Stand-in: internals of the merged library code: keeps the wall-clock time in milliseconds at which its last action started. */
package unnamed;

/**
 * Keeps the wall-clock time in milliseconds at which its last action started.
 */
public final class TimestampHolder {
    public long lastRunTime;
}
