/** Stand-in: ExoPlayer (media3) internals: passes a codec's frame-rendered callbacks to the renderer's handler (kind 1: owner is the codec adapter). */
package unnamed;

import android.media.MediaCodec;

/**
 * Passes a codec's frame-rendered callbacks to the renderer's handler (kind 1: owner is the codec
 * adapter).
 */
public class FrameCallbackAdapter implements MediaCodec.OnFrameRenderedListener {
    public final FrameRenderedHandler handler;

    public FrameCallbackAdapter(Object owner, FrameRenderedHandler handler, int kind) {
        this.handler = handler;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        this.handler.handleFrameRendered(presentationTimeUs);
    }
}
