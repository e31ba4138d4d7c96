package unnamed;

import it.selvitia.midi.play1.StoragePlaylist;
import it.selvitia.midi.room.entity.Playlist;
import it.selvitia.midi.room.entity.PlaylistFile;
import it.selvitia.midi.room.pojo.PlaylistInfo;
import it.selvitia.util.file.StorageItem;

/**
 * A task over a target and two values, chosen by kind. Kind 18 opens an item of the playlist
 * picker (target: the PlaylistBrowserPresenter, first: the item, second: its playlist). Kinds 20,
 * 21 and 22 write playlists on the background thread of their PlaylistViewModel (target). Kind 6
 * takes the downloads a DownloadHandler (target) read from its database.
 */
public final class QueueUpdateTask implements Runnable {

	public final Object target;
	public final Object first;
	public final Object second;
	public final int kind;

	public QueueUpdateTask(Object target, Object first, Object second, int kind) {
		this.target = target;
		this.first = first;
		this.second = second;
		this.kind = kind;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 18: {
				PlaylistBrowserPresenter presenter = (PlaylistBrowserPresenter) target;
				presenter.playerController.open((StorageItem) first, (Boolean) presenter.activity.appPreferences.autoPlayOnOpen.value, (StoragePlaylist) second);
				return;
			}
			case 6: {
				// The stored downloads are read (first: the finished ones, second: the ids of the
				// pending ones). The finished ones become the value, so from now on the receiver
				// handles the completion broadcasts; the pending ones are checked again.
				DownloadHandler handler = (DownloadHandler) target;
				((PendingList) handler.pendingHolder).putValue(first);
				java.util.List<Long> pendingIds = (java.util.List<Long>) second;
				if (!pendingIds.isEmpty())
					handler.updateDownloads(pendingIds);
				return;
			}
			case 20: {
				// Stores the files of a playlist and deletes the removed ones.
				((PlaylistViewModel) target).updatePlaylistFiles((PlaylistFile[]) first, (PlaylistFile[]) second);
				return;
			}
			case 21: {
				// Stores the playlists and deletes the removed ones.
				((PlaylistViewModel) target).updatePlaylists((Playlist[]) first, (Playlist[]) second);
				return;
			}
			case 22: {
				// Copies the files of the first playlist into the second, its duplicate.
				((PlaylistViewModel) target).copyPlaylistFiles((PlaylistInfo) first, (PlaylistInfo) second);
				return;
			}
			default:
				throw new IllegalStateException("QueueUpdateTask kind " + kind);
		}
	}
}
