/** Stand-in: ExoPlayer (media3) internals: descriptive metadata of a media item; EMPTY when none is given. */
package unnamed;

/**
 * Descriptive metadata of a media item; EMPTY when none is given.
 */
public final class MediaInfo {
    public static final MediaInfo EMPTY = new MediaInfo();
}
