/** Stand-in: ExoPlayer (media3) internals: the player whose events a PlayerListener receives. */
package unnamed;

/**
 * The player whose events a PlayerListener receives.
 */
public interface PlayerHandle {
}
