/** Stand-in: ExoPlayer (media3) internals: the player's listeners; an event sent is told to each of them, on the sending thread. */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The player's listeners; an event sent is told to each of them, on the sending thread.
 */
public final class PlayerListenerSet {
    public final CopyOnWriteArraySet<PlayerListener> listeners = new CopyOnWriteArraySet<>();

    /** Tells every listener the event; eventFlag names the kind of event (25: video size). */
    public void sendEvent(int eventFlag, PlayerListenerEvent event) {
        for (PlayerListener listener : listeners) {
            event.invoke(listener);
        }
    }
}
