/** Stand-in: ExoPlayer (media3) internals: the seek map handed on by a ChainedBitSet of kind 5, whose stream starts at the offset the owner keeps in bits: seekability and duration are those of the wrapped map. */
package unnamed;

/**
 * The seek map handed on by a {@link ChainedBitSet} of kind 5, whose stream starts at the offset
 * the owner keeps in bits: seekability and duration are those of the wrapped map.
 */
public final class OffsetSeekMap implements SeekMap {
    public final SeekMap delegate;

    public OffsetSeekMap(ChainedBitSet owner, SeekMap wrapped, SeekMap delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isSeekable() {
        return delegate.isSeekable();
    }

    @Override
    public long getDurationUs() {
        return delegate.getDurationUs();
    }
}
