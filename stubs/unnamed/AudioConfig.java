/** Stand-in: ExoPlayer (media3) internals: audio settings a player's audio attributes are made for. */
package unnamed;

/**
 * Audio settings a player's audio attributes are made for.
 */
public class AudioConfig {
}
