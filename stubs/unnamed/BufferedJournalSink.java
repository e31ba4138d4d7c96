/** Stand-in: gRPC/OkHttp internals: buffered writer of a cache journal over a sink. */
package unnamed;

/** Buffered writer of a cache journal over a sink. */
public final class BufferedJournalSink {
    public BufferedJournalSink(FrameSink sink) {
    }
}
