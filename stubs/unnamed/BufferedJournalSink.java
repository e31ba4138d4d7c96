/** Stand-in: gRPC/OkHttp internals: buffered writer of a cache journal over a sink. */
package unnamed;

/** Buffered writer of a cache journal over a sink. */
public final class BufferedJournalSink {
    public final FrameSink sink;

    public BufferedJournalSink(FrameSink sink) {
        this.sink = sink;
    }
}
