package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.playlist.PlaylistActivity;

/**
 * Open commands of the main activity, run after the interstitial. Kind 0 picks a storage document
 * (its result comes back as request 1001), kind 1 opens the playlists.
 */
public final class OpenAction implements Runnable {

	public final MidiActivityMain activity;
	public final int kind;

	public OpenAction(MidiActivityMain activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("*/*");
				try {
					activity.startActivityForResult(intent, 1001);
				} catch (ActivityNotFoundException e) {
					ErrorReporter.failSafe(e);
				}
				return;
			default:
				activity.startActivity(new Intent(activity, PlaylistActivity.class));
				return;
		}
	}
}
