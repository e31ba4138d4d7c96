/** Stand-in: ExoPlayer (media3) internals: the set of player commands that are available at the moment. */
package unnamed;

/**
 * The set of player commands that are available at the moment.
 */
public final class AvailableCommands {
}
