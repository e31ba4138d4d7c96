/** Stand-in: ExoPlayer (media3) internals: sample clock of the merged media code: the last timestamp seen (-9223372036854775807L when none), the offset added to it, and the timestamp of the first sample. */
package unnamed;

/**
 * Sample clock of the merged media code: the last timestamp seen (-9223372036854775807L when none),
 * the offset added to it, and the timestamp of the first sample.
 */
public class TimestampSource {
    public long lastTimestampUs = -9223372036854775807L;
    public long offsetUs;
    public long firstSampleTimestampUs = -9223372036854775807L;

    public synchronized long getFirstSampleTimestampUs() {
        return this.firstSampleTimestampUs;
    }

    public synchronized long getTimestampOffsetUs() {
        return this.offsetUs;
    }
}
