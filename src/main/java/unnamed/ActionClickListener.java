package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import it.selvitia.midi.MidiActivityMain;

/**
 * Buttons of the lyrics panel: kind 6 picks a font file, kind 7 picks a background image (its
 * result comes back as request 1004).
 */
public final class ActionClickListener implements InputCallback {

	public final MidiActivityMain activity;
	public final int kind;

	public ActionClickListener(MidiActivityMain activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public final void onInput(InputSource source) {
		switch (kind) {
			case 6:
				activity.storageFileRequester.request();
				return;
			default:
				Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("image/*");
				try {
					activity.startActivityForResult(intent, 1004);
				} catch (ActivityNotFoundException e) {
					ErrorReporter.failSafe(e);
				}
				return;
		}
	}
}
