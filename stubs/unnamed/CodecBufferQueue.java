/** Stand-in: ExoPlayer (media3) internals: queues input buffers of a MediaCodec: the EventSink calls, for a codec. */
package unnamed;

/**
 * Queues input buffers of a MediaCodec: the EventSink calls, for a codec.
 */
public interface CodecBufferQueue extends EventSink {
}
