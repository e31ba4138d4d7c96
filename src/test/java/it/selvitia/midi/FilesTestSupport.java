package it.selvitia.midi;

import static it.selvitia.midi.TestHost.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import it.selvitia.filechooser.FileListActivity;
import it.selvitia.filechooser.FileListFragment;
import it.selvitia.filechooser.FileListItem;
import it.selvitia.util.file.StorageItem;
import unnamed.MidiPlayerController;

import it.selvitia.ads.InterstitialCustom;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Steps of the file and playlist tests on top of the shared host (TestHost): the app's own
 * interstitial before an open command, the file chooser in the Home folder, the song the player
 * holds and the names a file list shows.
 */
public final class FilesTestSupport {

	private FilesTestSupport() {
	}

	/**
	 * The activity an open command of the main screen starts. The app may first show its own
	 * interstitial (no ad is loaded): it is closed with its close button as the user does, and
	 * its result goes back to the main screen, which then runs the command.
	 */
	public static <T extends Activity> ActivityController<T> startAfterInterstitial(Activity main, Class<T> cls) {
		passInterstitial(main);
		return startNext(main, cls);
	}

	/** Closes the app's own interstitial if the main screen started it before a command. */
	public static void passInterstitial(Activity main) {
		Intent next = shadowOf(main).peekNextStartedActivity();
		if (next != null && InterstitialCustom.class.getName().equals(next.getComponent().getClassName())) {
			ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
			ActivityController<InterstitialCustom> ad = start(InterstitialCustom.class, request.intent);
			ad.get().findViewById(R.id.interstitial_close).performClick();
			shadowOf(main).receiveResult(request.intent, shadowOf(ad.get()).getResultCode(),
					shadowOf(ad.get()).getResultIntent());
			idle();
		}
	}

	/**
	 * Runs the open-local-file command of the main screen. With no Home folder set, the app asks
	 * for one: the request is accepted and the system folder picker answers with {@code tree}.
	 * Returns the started file chooser.
	 */
	public static ActivityController<FileListActivity> openLocalChooser(MidiActivityMain main, Uri tree) {
		drawerItem(main, R.id.nav_open_local_file);
		passInterstitial(main);
		DialogFragment ask = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("HOME_STORAGE_REQUEST_DIALOG");
		if (ask != null) {
			((AlertDialog) ask.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
			ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
			assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.getAction());
			shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(tree)
					.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
			idle();
		}
		return startNext(main, FileListActivity.class);
	}

	/** Waits until the player holds the song named so, and returns its storage item. */
	public static StorageItem waitForSong(MidiActivityMain main, String name) {
		MidiPlayerController player = main.midiPlayer;
		waitFor("the song " + name + " (shown: " + main.getSupportFragmentManager().getFragments() + ")", () -> player.getAudioSource() != null && player.getAudioSource().source != null
				&& name.equals(player.getAudioSource().source.getName()));
		return player.getAudioSource().source;
	}

	public static List<String> names(FileListFragment list) {
		List<String> names = new ArrayList<>();
		if (list.adapter != null)
			for (int i = 0; i < list.adapter.getItemCount(); i++)
				names.add(((FileListItem) list.adapter.getItem(i)).getStorageItem().getName());
		return names;
	}
}
