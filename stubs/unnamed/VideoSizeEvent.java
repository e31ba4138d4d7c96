/** Stand-in: ExoPlayer (media3) internals: the player event of a new video size: each listener is told the size. */
package unnamed;

/**
 * The player event of a new video size: each listener is told the size.
 */
public final class VideoSizeEvent implements PlayerListenerEvent {
    public final VideoDimensions videoSize;

    public VideoSizeEvent(VideoDimensions videoSize) {
        this.videoSize = videoSize;
    }

    @Override
    public void invoke(PlayerListener listener) {
        listener.onVideoSizeChanged(videoSize);
    }
}
