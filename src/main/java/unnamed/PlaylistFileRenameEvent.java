package unnamed;

/**
 * The change event of a playlist row whose play button was pressed: the playlist list then plays
 * that playlist.
 */
public final class PlaylistFileRenameEvent {
}
