/** Stand-in: ExoPlayer (media3) internals: playback parameters (speed and pitch) of the player. */
package unnamed;

/**
 * Playback parameters (speed and pitch) of the player.
 */
public final class Listener2 {
}
