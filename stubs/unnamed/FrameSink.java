/** Stand-in: gRPC/OkHttp internals: destination of buffered bytes. */
package unnamed;

/** Destination of buffered bytes. Both methods may throw IOException without declaring it. */
public interface FrameSink {
    void write(SegmentBuffer source, long byteCount);

    void close();
}
