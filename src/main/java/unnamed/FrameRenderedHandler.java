/*
 * Receives codec frame-rendered callbacks on a Handler and applies them to the VideoRenderer that
 * owns it. The constructor registers itself with the codec adapter. Each rendered timestamp then
 * either marks the output stream ended or advances the renderer's output bookkeeping, counters and
 * first-frame reporting. Errors are kept on the renderer instead of escaping the Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

import androidx.media3.exoplayer.ExoPlaybackException;

public final class FrameRenderedHandler implements Handler.Callback {
    public final Handler handler;
    public final VideoRenderer renderer;

    public FrameRenderedHandler(VideoRenderer videoRenderer, CodecAdapter mediaCodecAdapter) {
        this.renderer = videoRenderer;
        Handler createHandler = Util2.createHandler(this);
        this.handler = createHandler;
        mediaCodecAdapter.setOnFrameRenderedListener(this, createHandler);
    }

    public final void handleFrameRendered(long timestamp) {
        RendererCounters rendererCounters;
        VideoRenderer videoRenderer = this.renderer;
        // Callbacks are dropped when they come from a handler the renderer has replaced, or arrive
        // after the codec has been released.
        if (this != videoRenderer.frameRenderedHandler || videoRenderer.codec == null) {
            return;
        }
        // Long.MAX_VALUE is taken as the end-of-stream marker, not as a frame time.
        if (timestamp == Long.MAX_VALUE) {
            videoRenderer.outputStreamEnded = true;
            return;
        }
        try {
            videoRenderer.processOutputTimestamp(timestamp);
            videoRenderer.onOutputTimestamp(videoRenderer.outputTimestampUs);
            videoRenderer.decoderCounters.renderedOutputBuffers++;
            rendererCounters = videoRenderer.rendererCounters;
            // Only the change into state 3 can fire the first-frame event; later frames leave
            // stateChanged false.
            boolean stateChanged = rendererCounters.state != 3;
            rendererCounters.state = 3;
            rendererCounters.clock.getClass();
            rendererCounters.renderStartTimeUs = Util2.toTimeUs(SystemClock.elapsedRealtime());
            if (stateChanged) {
                Surface surface = videoRenderer.outputSurface;
                // Without an output surface the event is skipped and renderedFirstFrame stays
                // unchanged.
                if (surface != null) {
                    EventDispatcher eventDispatcher = videoRenderer.eventDispatcher;
                    Handler handler = eventDispatcher.handler;
                    if (handler != null) {
                        handler.post(new FrameRenderedEvent(eventDispatcher, surface, SystemClock.elapsedRealtime(), 1));
                    }
                    videoRenderer.renderedFirstFrame = true;
                }
            }
            videoRenderer.onOutputProcessed(timestamp);
        } catch (ExoPlaybackException e) {
            // The error is stored on the renderer so the callback returns normally.
            videoRenderer.playbackException = e;
        }
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        // Returning false lets the Handler handle messages with other what values itself.
        if (message.what != 0) {
            return false;
        }
        // arg1 carries the high 32 bits and arg2 the low 32 bits of the timestamp.
        handleFrameRendered(((message.arg1 & 0xFFFFFFFFL) << 32) | (message.arg2 & 0xFFFFFFFFL));
        return true;
    }
}
