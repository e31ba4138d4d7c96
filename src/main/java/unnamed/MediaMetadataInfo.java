package unnamed;

/**
 * Descriptive metadata (title, artist and so on) of the current media item.
 */
public final class MediaMetadataInfo {
}
