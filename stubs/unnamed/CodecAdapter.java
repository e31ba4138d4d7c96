/** Stand-in: ExoPlayer (media3) internals: a decoder the renderers feed and drain by buffer index (see TaggedHolder kind of a MediaCodec). */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

/**
 * A decoder the renderers feed and drain by buffer index (see TaggedHolder kind of a MediaCodec).
 * Dequeue calls do not wait: they return -1 when no buffer is free.
 */
public interface CodecAdapter {

    int dequeueInputBufferIndex();

    /** Fills bufferInfo for the returned output buffer; -2 means the output format changed. */
    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    ByteBuffer getInputBuffer(int index);

    ByteBuffer getOutputBuffer(int index);

    MediaFormat getOutputFormat();

    void queueInputBuffer(int index, int size, long timeUs, int flags);

    void queueSecureInputBuffer(int index, CryptoInfoHolder infoHolder, long timeUs, int flags);

    void releaseOutputBuffer(int index, boolean render);

    /** Releases the buffer to the surface, to be shown at timeNs (System.nanoTime base). */
    void renderOutputBufferAt(int index, long timeNs);

    void setOutputSurface(Surface surface);

    void setParameters(Bundle bundle);

    void setVideoScalingMode(int mode);

    void setOnFrameRenderedListener(FrameRenderedHandler listener, Handler handler);

    void flush();

    void release();
}
