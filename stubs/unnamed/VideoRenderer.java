/** Stand-in: ExoPlayer (media3) internals: a video renderer fed through a MediaCodec: the surface it renders to, where its events go, and whether the first frame was rendered. */
package unnamed;

import android.view.Surface;

import androidx.media3.exoplayer.ExoPlaybackException;

/**
 * A video renderer fed through a MediaCodec: the surface it renders to, where its events go, and
 * whether the first frame was rendered.
 */
public class VideoRenderer {

    public Surface outputSurface;
    public EventDispatcher eventDispatcher;
    public boolean renderedFirstFrame;
    /** The renderer state (0 first frame not rendered yet) and how the next frame is released. */
    public int state;

    /** The codec being drained and the listener of its rendered frames (FrameRenderedHandler). */
    public CodecAdapter codec;
    public FrameRenderedHandler frameRenderedHandler;
    public boolean outputStreamEnded;
    /** Presentation time of the last output buffer taken. */
    public long outputTimestampUs;
    public final DecoderCounters decoderCounters = new DecoderCounters();
    public final RendererCounters rendererCounters = new RendererCounters();
    /** A failure met in a frame-rendered callback, kept to be thrown on the next render call. */
    public ExoPlaybackException playbackException;

    /** Sets the first-frame state and the release mode, as when the output surface changes. */
    public void updateState(int state, int releaseMode) {
        this.state = state;
    }

    /** Takes the presentation time of the output buffer that is being released. */
    public void processOutputTimestamp(long presentationTimeUs) throws ExoPlaybackException {
        this.outputTimestampUs = presentationTimeUs;
    }

    /** Told of each output timestamp; this renderer has nothing to update. */
    public void onOutputTimestamp(long presentationTimeUs) {
    }

    /** Told once an output buffer has been released; this renderer has nothing to update. */
    public void onOutputProcessed(long presentationTimeUs) {
    }
}
