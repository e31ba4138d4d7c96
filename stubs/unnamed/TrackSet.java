/** Stand-in: ExoPlayer (media3) internals: the groups of tracks of the current media and which are selected. */
package unnamed;

/**
 * The groups of tracks of the current media and which are selected.
 */
public final class TrackSet {
}
