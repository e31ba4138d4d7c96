/** Stand-in: ExoPlayer (media3) internals: the text cues shown at one playback position. */
package unnamed;

/**
 * The text cues shown at one playback position.
 */
public final class CueList {
}
