package it.selvitia.midi;

import static it.selvitia.midi.FilesTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.fragment.app.DialogFragment;


import it.selvitia.filechooser.FileListActivity;
import it.selvitia.filechooser.FileListFragment;
import it.selvitia.filechooser.FileListItem;
import it.selvitia.util.file.StorageItem;
import it.selvitia.util.file.StorageItemDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Opening a song: from the file chooser in the Home folder the app asks for first, from the
 * system document picker, and from another app's VIEW intent.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenFileTest extends TestHost {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void localFileFromChooserInHomeFolderLoads() throws Exception {
		File home = new File(Environment.getExternalStorageDirectory(), "Home");
		writeKar(new File(home, "songs/x.mid"));
		writeKar(new File(home, "b.kar"));
		writeModule(new File(home, "a.mod"));
		new File(home, "notes.txt").createNewFile();
		new File(home, "c.wav").createNewFile();
		Uri tree = FolderDocumentsProvider.serve(home);

		// No Home yet: the app asks for one through the system folder picker, then opens the chooser
		ActivityController<MidiActivityMain> main = startMain();
		ActivityController<FileListActivity> chooser = openLocalChooser(main.get(), tree);
		assertEquals(home, new unnamed.HomeStorageManager().findHomeDocument().getFile());

		// The chooser lists the Home folder: folders first, then the songs and audio files by
		// name, no other files
		FileListFragment list = chooser.get().fragment;
		waitFor("the Home listing", () -> names(list).contains("songs"));
		assertEquals(List.of("songs", "a.mod", "b.kar", "c.wav"), names(list));

		// Search below the folder shows the folder of the match as a heading, Back leaves it
		chooser.get().search("x");
		waitFor("the search", () -> names(list).contains("x.mid"));
		assertEquals(List.of("songs", "x.mid"), names(list));
		assertEquals(FileListItem.FileItemType.HEADER_TYPE, ((FileListItem) list.adapter.getItem(0)).getType());
		chooser.get().onBackPressed();
		waitFor("the Home listing again", () -> names(list).contains("b.kar"));

		// Into the folder, and the song chosen there loads in the main screen
		clickRow(list.recyclerList, names(list).indexOf("songs"));
		waitFor("the folder", () -> names(list).contains("x.mid"));
		clickRow(list.recyclerList, names(list).indexOf("x.mid"));
		assertTrue(chooser.get().isFinishing());
		shadowOf(main.get()).receiveResult(chooser.getIntent(), shadowOf(chooser.get()).getResultCode(),
				shadowOf(chooser.get()).getResultIntent());
		StorageItem loaded = waitForSong(main.get(), "x.mid");
		assertTrue(loaded instanceof StorageItemDocument);
	}

	@Test
	public void storageDocumentFromPickerLoads() throws Exception {
		File song = writeKar(new File(Environment.getExternalStorageDirectory(), "Download/song.mid"));
		FolderDocumentsProvider.serve(song.getParentFile());

		ActivityController<MidiActivityMain> main = startMain();
		drawerItem(main.get(), R.id.nav_open_storage_file);
		passInterstitial(main.get());
		ShadowActivity.IntentForResult pick = shadowOf(main.get()).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());

		// A document that is gone by now gives the open error; the next pick opens the song
		Uri gone = FolderDocumentsProvider.documentUri(new File(song.getParentFile(), "gone.mid"));
		shadowOf(main.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(gone));
		idle();
		DialogFragment error = (DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("ERROR_DIALOG");
		assertNotNull("no open error", error);
		assertEquals(R.string.file_open_error, error.requireArguments().getInt("it.selvitia.midi.title"));
		assertNull(main.get().midiPlayer.getAudioSource());
		error.dismiss();
		shadowOf(main.get()).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(FolderDocumentsProvider.documentUri(song)));
		StorageItem loaded = waitForSong(main.get(), "song.mid");
		assertTrue(loaded instanceof StorageItemDocument);
		assertEquals(FolderDocumentsProvider.documentUri(song).toString(),
				main.get().userSettings.lastStorageFile.value);

		// A document of another provider is read through the content resolver.
		drawerItem(main.get(), R.id.nav_open_storage_file);
		passInterstitial(main.get());
		pick = shadowOf(main.get()).getNextStartedActivityForResult();
		File other = writeKar(new File(song.getParentFile(), "other.mid"));
		shadowOf(main.get()).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(FolderDocumentsProvider.documentUri(other, FolderDocumentsProvider.OTHER_AUTHORITY)));
		loaded = waitForSong(main.get(), "other.mid");
		assertNull(loaded.getFile());
	}

	@Test
	public void viewIntentFromAnotherAppLoads() throws Exception {
		File song = writeKar(new File(temp.getRoot(), "shared.mid"));
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(song));
		view.setClass(org.robolectric.RuntimeEnvironment.getApplication(), MidiActivityMain.class);
		ActivityController<MidiActivityMain> main = startMain(view);
		assertEquals(song, waitForSong(main.get(), "shared.mid").getFile());
	}

	/** A ProTracker module header: title, 31 empty samples, an order table and the M.K. tag. */
	static File writeModule(File file) throws Exception {
		byte[] data = new byte[1084 + 1024];
		System.arraycopy("test".getBytes("US-ASCII"), 0, data, 0, 4);
		data[950] = 1;
		System.arraycopy("M.K.".getBytes("US-ASCII"), 0, data, 1080, 4);
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(data);
		}
		return file;
	}
}
