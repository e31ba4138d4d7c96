/** Stand-in: ExoPlayer (media3) internals: one video renderer event, run on the dispatcher's handler. */
package unnamed;

import android.view.Surface;

/**
 * One video renderer event, run on the dispatcher's handler. Kind 1 is the first frame rendered
 * to a surface.
 */
public final class FrameRenderedEvent implements Runnable {

    public final EventDispatcher dispatcher;
    public final Surface surface;
    public final long timeStamp;
    public final int kind;

    public FrameRenderedEvent(EventDispatcher dispatcher, Surface surface, long timeStamp, int kind) {
        this.dispatcher = dispatcher;
        this.surface = surface;
        this.timeStamp = timeStamp;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 1 && this.dispatcher.listener != null) {
            this.dispatcher.listener.onRenderedFirstFrame(this.surface, this.timeStamp);
        }
    }
}
