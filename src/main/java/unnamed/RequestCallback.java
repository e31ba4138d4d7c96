package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import java.util.HashSet;

import it.selvitia.filechooser.FileListActivity;
import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.R;
import it.selvitia.midi.dialog.EncodeDialog;
import it.selvitia.midi.dialog.ErrorDialog;
import it.selvitia.midi.file.MidiFileListFilter;
import it.selvitia.midi.file.MidiFileListHelper;
import it.selvitia.util.file.StorageItem;
import it.selvitia.util.file.StorageItemDocument;

/**
 * Answers to the main activity's requests, by kind: 0 pick a song in the file chooser (result
 * 1002), 1 pick a font file (result 1003), 2 storage granted for converting to audio, 3 microphone
 * granted for recording, 4 storage granted for the file opened from another app, 5 a purchase
 * update.
 */
public final class RequestCallback implements PermissionListener, Observer<Object> {

	public final MidiActivityMain activity;
	public final int kind;

	public RequestCallback(MidiActivityMain activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	/**
	 * The request may go ahead.
	 */
	public final void onRequestGranted(Bundle extras) {
		switch (kind) {
			case 0:
				startChooser(1002);
				return;
			case 1:
				startChooser(1003);
				return;
			case 2: {
				Bundle arguments = new Bundle();
				arguments.putBoolean("it.selvitia.midi.share", false);
				new EncodeDialog().showDialogWhenReady(activity, "ENCODE_DIALOG", arguments);
				return;
			}
			case 3: {
				// The record control passes the countdown delay (0 without delay mode); with a
				// delay, the countdown dialog starts the recording at zero.
				int delay = extras != null ? extras.getInt("RECORD_REQUESTER_DELAY_KEY") : 0;
				if (delay > 0) {
					it.selvitia.midi.dialog.CountdownDialog.showCountdown(activity, delay, it.selvitia.midi.dialog.CountdownDialog.Action.RECORD);
					return;
				}
				activity.midiPlayer.record();
				return;
			}
			case 4:
				openRequestedUri();
				return;
			default:
				activity.refresh();
				return;
		}
	}

	public final void startChooser(int requestCode) {
		// The chooser opens on the last song (1002) within the Home directory when one is used,
		// showing the files of the kind asked for.
		StorageItemDocument home = new HomeStorageManager().findHomeDocument();
		boolean font = requestCode == 1003;
		StorageItem last = font ? null : (StorageItem) activity.userSettings.lastLocalStorageItem.value;
		MidiFileListFilter filter = new MidiFileListFilter(font ? MidiFileListFilter.FileType.FILE_TYPE_TEXT_FONT : MidiFileListFilter.FileType.FILE_TYPE_MUSIC, (Boolean) activity.appPreferences.showAllFiles.value);
		int flags = (home == null ? 1 : 2) | MidiFileListFilter.getFilterFlags(activity.appPreferences);
		try {
			FileListActivity.startChooser(activity, requestCode, activity.getString(font ? R.string.file_list_open_font : R.string.file_list_open_song), last, home, filter, flags, new MidiFileListHelper());
		} catch (ActivityNotFoundException e) {
			ErrorReporter.failSafe(e);
		}
	}

	/**
	 * Opens the file another app asked to open.
	 */
	public final void openRequestedUri() {
		String uri = activity.openedUri;
		if (uri == null) {
			return;
		}
		StorageItem item = null;
		try {
			item = StorageItem.fromUri(Uri.parse(uri));
		} catch (Exception e) {
			ErrorDialog.showError(activity, R.string.file_open_error, Toaster.describe(activity, e));
			return;
		}
		if (item == null) {
			ErrorDialog.showError(activity, R.string.file_open_error, uri);
			return;
		}
		activity.midiPlayer.open(item, (Boolean) activity.appPreferences.autoPlayOnOpen.value, null);
	}

	@Override
	public final void onPermissionsResult(HashSet<String> missingPermissions, Bundle extras) {
		// Opening a file another app shared works even without the storage permission, through
		// the read grant of its intent.
		if (missingPermissions.isEmpty() || kind == 4) {
			onRequestGranted(extras);
		}
	}

	@Override
	public final void onPermissionsDenied(HashSet<String> missingPermissions, Bundle extras) {
		if (kind == 4) {
			onRequestGranted(extras);
		}
	}

	@Override
	public final void onChanged(Object update) {
		onRequestGranted(null);
	}
}
