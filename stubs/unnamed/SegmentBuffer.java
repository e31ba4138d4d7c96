/** Stand-in: gRPC/OkHttp internals: bytes waiting to be written; size is how many it holds. */
package unnamed;

/** Bytes waiting to be written; size is how many it holds. */
public class SegmentBuffer {
    public long size;
}
