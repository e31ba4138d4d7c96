/** Stand-in: ExoPlayer (media3) internals: the player's listener of its renderers' events: the event dispatchers of its renderers tell it, and it reaches the player (its analytics collector) through player. */
package unnamed;

import android.view.Surface;

/**
 * The player's listener of its renderers' events: the event dispatchers of its renderers tell it,
 * and it reaches the player (its analytics collector) through player.
 */
public final class ComponentListener implements EventDispatcher.Listener {
    public final PlayerImpl player;

    public ComponentListener(PlayerImpl player) {
        this.player = player;
    }

    /** The first frame on a surface: the player keeps no state for it. */
    @Override
    public void onRenderedFirstFrame(Surface surface, long renderTimeMs) {
    }
}
