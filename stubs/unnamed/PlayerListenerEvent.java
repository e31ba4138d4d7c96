/** Stand-in: ExoPlayer (media3) internals: one event of the player, told to each of its PlayerListeners. */
package unnamed;

/**
 * One event of the player, told to each of its {@link PlayerListener}s.
 */
public interface PlayerListenerEvent {

    void invoke(PlayerListener listener);
}
