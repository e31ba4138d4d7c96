/** Stand-in: ExoPlayer (media3) internals: a SeekMap for a stream that cannot be sought; it only knows the duration. */
package unnamed;

/**
 * A SeekMap for a stream that cannot be sought; it only knows the duration.
 */
public final class UnseekableSeekMap implements SeekMap {

    private final long durationUs;

    public UnseekableSeekMap(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
