package unnamed;

/**
 * Width and height of the video being rendered.
 */
public final class VideoDimensions {
}
