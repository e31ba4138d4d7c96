package unnamed;

/**
 * Playback parameters (speed and pitch) of the player.
 */
public final class Listener2 {
}
