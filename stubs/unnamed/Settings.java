/** Stand-in: ExoPlayer (media3) internals: the audio attributes output is played with. */
package unnamed;

/**
 * The audio attributes output is played with.
 */
public interface Settings {
}
