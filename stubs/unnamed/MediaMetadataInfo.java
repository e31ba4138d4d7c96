/** Stand-in: ExoPlayer (media3) internals: descriptive metadata (title, artist and so on) of the current media item. */
package unnamed;

/**
 * Descriptive metadata (title, artist and so on) of the current media item.
 */
public final class MediaMetadataInfo {
}
