/** Stand-in: ExoPlayer (media3) internals: delivers audio renderer events to a listener on the handler's thread. */
package unnamed;

import android.os.Handler;

/**
 * Delivers audio renderer events to a listener on the handler's thread. A null handler means no
 * listener is told anything.
 */
public class AudioEventDispatcher {

    /** Receives the audio renderer's events. */
    public interface Listener {
        void onAudioSinkError(Exception audioSinkError);
    }

    public final Handler handler;
    public final Listener listener;

    public AudioEventDispatcher(Handler handler, Listener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
