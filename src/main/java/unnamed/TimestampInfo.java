/*
 * Holds start, end and last timestamps plus a new TimestampQueue for each instance.
 * UNSET_TIMESTAMPS fills all three timestamps with the same sentinel value, so callers can compare
 * against that shared constant.
 */
package unnamed;

public final class TimestampInfo {
    public static final TimestampInfo UNSET_TIMESTAMPS = new TimestampInfo(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L);
    public final long endUs;
    public final TimestampQueue firstSampleTimestampsForNewFormat;
    public final long lastUs;
    public final long startUs;

    public TimestampInfo(long startUs, long endUs, long lastUs) {
        this.startUs = startUs;
        this.endUs = endUs;
        this.lastUs = lastUs;
        this.firstSampleTimestampsForNewFormat = new TimestampQueue();
    }
}
