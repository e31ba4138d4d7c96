/*
 * Holds the title and media item read from a PlaybackRequestBuilder, each cast to its type.
 */
package unnamed;

public final class PlaybackRequest {
    public final String title;
    public final MediaFormat2 mediaItem;

    public PlaybackRequest(PlaybackRequestBuilder b) {
        mediaItem = (MediaFormat2) b.mediaItem;
        title = (String) b.title;
    }

}
