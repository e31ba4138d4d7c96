/** Stand-in: ExoPlayer (media3) internals: width and height of the video being rendered. */
package unnamed;

/**
 * Width and height of the video being rendered.
 */
public final class VideoDimensions {
}
