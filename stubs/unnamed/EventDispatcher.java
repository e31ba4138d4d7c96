/** Stand-in: ExoPlayer (media3) internals: delivers video renderer events to a listener on the handler's thread. */
package unnamed;

import android.os.Handler;
import android.view.Surface;

/**
 * Delivers video renderer events to a listener on the handler's thread. A null handler means no
 * listener is told anything.
 */
public class EventDispatcher {

    /** Receives the video renderer's events. */
    public interface Listener {
        void onRenderedFirstFrame(Surface surface, long renderTimeMs);
    }

    public final Handler handler;
    public final Listener listener;

    public EventDispatcher(Handler handler, Listener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
