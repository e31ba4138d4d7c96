package unnamed;

import it.selvitia.midi.play1.StoragePlaylist;
import it.selvitia.util.file.StorageItem;

/**
 * A task over a target and two values, chosen by kind. Kind 18 opens an item of the playlist
 * picker (target: the PlaylistBrowserPresenter, first: the item, second: its playlist).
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
				presenter.playerController.open2((StorageItem) first, (Boolean) presenter.activity.appPreferences.autoPlayOnOpen.value, (StoragePlaylist) second);
				return;
			}
			default:
				throw new IllegalStateException("QueueUpdateTask kind " + kind);
		}
	}
}
