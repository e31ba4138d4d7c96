/** Stand-in: gRPC/OkHttp internals: sink that drops everything written to it. */
package unnamed;

/** Sink that drops everything written to it. */
public final class DiscardSink implements FrameSink {
    @Override
    public void write(SegmentBuffer source, long byteCount) {
    }

    @Override
    public void close() {
    }
}
