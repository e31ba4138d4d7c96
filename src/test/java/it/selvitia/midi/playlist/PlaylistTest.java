package it.selvitia.midi.playlist;

import static it.selvitia.midi.FilesTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;

import it.selvitia.filechooser.FileListActivity;
import it.selvitia.filechooser.FileListFragment;
import it.selvitia.filechooser.FileListItem;
import it.selvitia.midi.TestHost;
import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.R;
import it.selvitia.midi.room.entity.PlaylistFile;
import it.selvitia.midi.room.pojo.PlaylistInfo;
import it.selvitia.util.file.StorageItem;
import it.selvitia.util.recyclerlist.ActionModeRecyclerListFragment;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;

import unnamed.PlaylistBrowserPresenter;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Playlists: made from the main screen's playlist command, named in the name dialog (an empty
 * name is refused), filled through the file chooser, renamed, deleted after the confirmation,
 * files removed (with Undo), stored in the Room database so they are there after a restart, and
 * played in order in the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistTest extends TestHost {

	@Test
	public void createAddFilesPlayAndSurviveRestart() throws Exception {
		File root = Environment.getExternalStorageDirectory();
		File a = writeKar(new File(root, "a.mid"));
		File b = writeKar(new File(root, "b.mid"));

		ActivityController<MidiActivityMain> main = startMain();
		drawerItem(main.get(), R.id.nav_open_playlist);
		ActivityController<PlaylistActivity> playlists = startAfterInterstitial(main.get(), PlaylistActivity.class);
		main.pause().stop();
		PlaylistListFragment list = (PlaylistListFragment) content(playlists.get());
		waitFor("the playlists", () -> !list.adapter.loading);
		assertEquals(0, list.adapter.getItemCount());

		// New playlist: the name dialog refuses an empty name
		shadowOf(playlists.get()).clickMenuItem(R.id.add);
		idle();
		Fragment dialog = playlists.get().getSupportFragmentManager().findFragmentByTag(EditNameHelper.TAG);
		assertNotNull("no name dialog", dialog);
		EditText name = dialog.requireView().findViewById(R.id.text_input);
		Button ok = dialog.requireView().findViewById(R.id.ok);
		assertFalse(ok.isEnabled());
		name.setText("Party");
		assertTrue(ok.isEnabled());
		ok.performClick();
		idle();
		assertEquals(1, list.adapter.getItemCount());
		assertEquals("Party", ((PlaylistInfo) list.adapter.getItem(0)).playlist.name);

		// Open it and add two songs, one chooser round each
		clickRow(list.recyclerList, 0);
		PlaylistFileListFragment files = (PlaylistFileListFragment) content(playlists.get());
		waitFor("the playlist files", () -> files.resumed);
		addFile(playlists, "a.mid");
		addFile(playlists, "b.mid");
		assertEquals(2, files.adapter.getItemCount());

		// Restart: the playlist and its two files come back from the database
		playlists.pause().stop().destroy();
		ActivityController<PlaylistActivity> again = start(PlaylistActivity.class, playlists.getIntent());
		PlaylistListFragment list2 = (PlaylistListFragment) content(again.get());
		waitFor("the stored playlist", () -> !list2.adapter.loading && list2.adapter.getItemCount() == 1
				&& ((PlaylistInfo) list2.adapter.getItem(0)).count == 2);
		assertEquals("Party", ((PlaylistInfo) list2.adapter.getItem(0)).playlist.name);

		// Play from the first file: the main screen gets the files in their order
		clickRow(list2.recyclerList, 0);
		PlaylistFileListFragment files2 = (PlaylistFileListFragment) content(again.get());
		waitFor("the stored files", () -> files2.adapter.getItemCount() == 2);
		clickRow(files2.recyclerList, 0);
		Intent play = shadowOf(again.get()).getNextStartedActivity();
		assertEquals(MidiActivityMain.class.getName(), play.getComponent().getClassName());
		assertEquals("Party", play.getStringExtra("it.selvitia.midi.playlistname"));
		assertEquals(a, ((StorageItem) play.getSerializableExtra("it.selvitia.midi.file")).getFile());
		ArrayList<StorageItem> order = PlaylistActivity.pendingFiles;
		assertEquals(a, order.get(0).getFile());
		assertEquals(b, order.get(1).getFile());
		assertTrue(again.get().isFinishing());

		// The main screen plays the first file, and Next goes on to the second
		main.newIntent(play).restart().start().resume();
		idle();
		waitForSong(main.get(), "a.mid");
		main.get().findViewById(R.id.button_next).performClick();
		waitForSong(main.get(), "b.mid");

		// The toolbar's playlist button lists the playlist's songs; its search field filters them
		((Button) main.get().toolbarViews.playlistButton).performClick();
		idle();
		PlaylistBrowserPresenter picker = main.get().playbackControls;
		assertEquals(2, picker.listView.getAdapter().getCount());
		picker.inputText.setText("b.");
		assertEquals("b.", picker.query);
		waitFor("the filter", () -> picker.listView.getAdapter().getCount() == 1);
	}

	@Test
	public void renameDeleteAndUndoSurviveRestart() throws Exception {
		File root = Environment.getExternalStorageDirectory();
		writeKar(new File(root, "a.mid"));
		writeKar(new File(root, "b.mid"));
		// The intent the main screen's playlist command sends
		Intent open = new Intent(RuntimeEnvironment.getApplication(), PlaylistActivity.class);
		ActivityController<PlaylistActivity> playlists = start(PlaylistActivity.class, open);
		PlaylistListFragment list = (PlaylistListFragment) content(playlists.get());
		waitFor("the playlists", () -> !list.adapter.loading);
		newPlaylist(playlists.get(), "One");
		newPlaylist(playlists.get(), "Two");

		// Rename: the dialog starts from the old name
		ActionMode mode = select(list, 0);
		list.onActionItemClicked(mode, mode.getMenu().findItem(R.id.set_name));
		EditText name = nameDialog(playlists.get()).findViewById(R.id.text_input);
		assertEquals("One", name.getText().toString());
		name.setText("Uno");
		nameDialog(playlists.get()).findViewById(R.id.ok).performClick();
		idle();
		assertEquals("Uno", ((PlaylistInfo) list.adapter.getItem(0)).playlist.name);

		// Delete asks first: cancel keeps the playlist, the delete button removes it
		mode = select(list, 1);
		list.onActionItemClicked(mode, mode.getMenu().findItem(R.id.delete));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(2, list.adapter.getItemCount());
		list.onActionItemClicked(mode, mode.getMenu().findItem(R.id.delete));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(1, list.adapter.getItemCount());

		// Files: a removed file comes back with Undo; one removed without Undo stays removed
		clickRow(list.recyclerList, 0);
		PlaylistFileListFragment files = (PlaylistFileListFragment) content(playlists.get());
		waitFor("the playlist files", () -> files.resumed);
		addFile(playlists, "a.mid");
		addFile(playlists, "b.mid");
		ActionMode fileMode = select(files, 0);
		files.onActionItemClicked(fileMode, fileMode.getMenu().findItem(R.id.delete));
		idle();
		assertEquals(1, files.adapter.getItemCount());
		playlists.get().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
		idle();
		assertEquals(2, files.adapter.getItemCount());
		fileMode = select(files, 1);
		files.onActionItemClicked(fileMode, fileMode.getMenu().findItem(R.id.delete));
		idle();
		assertEquals(1, files.adapter.getItemCount());

		// After a restart: the renamed playlist alone, with its one file
		playlists.pause().stop().destroy();
		ActivityController<PlaylistActivity> again = start(PlaylistActivity.class, open);
		PlaylistListFragment list2 = (PlaylistListFragment) content(again.get());
		waitFor("the stored playlist", () -> !list2.adapter.loading && list2.adapter.getItemCount() == 1
				&& ((PlaylistInfo) list2.adapter.getItem(0)).count == 1);
		assertEquals("Uno", ((PlaylistInfo) list2.adapter.getItem(0)).playlist.name);
		clickRow(list2.recyclerList, 0);
		PlaylistFileListFragment files2 = (PlaylistFileListFragment) content(again.get());
		waitFor("the stored file", () -> files2.adapter.getItemCount() == 1);
		assertEquals("a.mid", ((PlaylistFile) files2.adapter.getItem(0)).item.getName());
	}

	/** The add command on the playlist list, and the name typed in its dialog. */
	private static void newPlaylist(PlaylistActivity activity, String name) {
		shadowOf(activity).clickMenuItem(R.id.add);
		((EditText) nameDialog(activity).findViewById(R.id.text_input)).setText(name);
		nameDialog(activity).findViewById(R.id.ok).performClick();
		idle();
	}

	private static View nameDialog(PlaylistActivity activity) {
		idle();
		Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(EditNameHelper.TAG);
		assertNotNull("no name dialog", dialog);
		return dialog.requireView();
	}

	/** Long-clicks the row to start the selection (closing the one left open before). */
	private static ActionMode select(ActionModeRecyclerListFragment list, int position) {
		if (list.selectionAdapter.actionMode != null) {
			list.selectionAdapter.actionMode.finish();
			idle();
		}
		clickRow(list.recyclerList, -1 - position);
		ActionMode mode = list.selectionAdapter.actionMode;
		assertNotNull("no selection started", mode);
		list.onPrepareActionMode(mode, mode.getMenu());
		return mode;
	}

	private static Fragment content(PlaylistActivity activity) {
		idle();
		return activity.getSupportFragmentManager().findFragmentById(R.id.playlist_container);
	}

	/** The add command opens the chooser on the storage root; the song clicked there is added. */
	private static void addFile(ActivityController<PlaylistActivity> playlists, String song) {
		shadowOf(playlists.get()).clickMenuItem(R.id.add);
		ActivityController<FileListActivity> chooser = startNext(playlists.get(), FileListActivity.class);
		FileListFragment list = chooser.get().fragment;
		waitFor("the storage root listing", () -> list.adapter != null && position(list, song) >= 0);
		clickRow(list.recyclerList, position(list, song));
		Activity chooserActivity = chooser.get();
		assertTrue(chooserActivity.isFinishing());
		shadowOf(playlists.get()).receiveResult(chooser.getIntent(), shadowOf(chooserActivity).getResultCode(),
				shadowOf(chooserActivity).getResultIntent());
		idle();
	}

	private static int position(FileListFragment list, String name) {
		for (int i = 0; i < list.adapter.getItemCount(); i++) {
			FileListItem item = (FileListItem) list.adapter.getItem(i);
			if (name.equals(item.getStorageItem().getName()))
				return i;
		}
		return -1;
	}
}
