/** Stand-in: ExoPlayer (media3) internals: the set of player events that happened in one step. */
package unnamed;

/**
 * The set of player events that happened in one step.
 */
public final class PlayerEventSet {
}
