package unnamed;

/**
 * Queues input buffers of a MediaCodec: the EventSink calls, for a codec.
 */
public interface CodecBufferQueue extends EventSink {
}
