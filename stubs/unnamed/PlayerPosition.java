/** Stand-in: ExoPlayer (media3) internals: a playback position (item and time) before or after a discontinuity. */
package unnamed;

/**
 * A playback position (item and time) before or after a discontinuity.
 */
public final class PlayerPosition {
}
