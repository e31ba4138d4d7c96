package unnamed;

/** A {@code sink} that writes to nothing. */
public final class NullSink implements StreamSource2 {

    /**
     * Skipping advances the source by byteCount, as a real write would consume it.
     */
    @Override
    public final void write(ByteSink source, long byteCount) {
        // Consume all bytes.
        source.skip(byteCount);
    }

    @Override
    public final void flush() {
        // Do nothing.
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void close() {
        // Do nothing.
    }
}
