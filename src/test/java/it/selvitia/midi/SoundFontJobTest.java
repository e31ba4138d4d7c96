/*
 * Robolectric tests of the SoundFont screen: adding files through the chooser, reordering by drag,
 * saving and reading the setup back, leaving with unsaved changes, preset mapping for a one-preset
 * font, a file that is not a SoundFont, and downloading from a catalogue. Every test binds the
 * service before building SoundFontActivity. startList then waits for the player's setup, and
 * choose answers the chooser request with the files. Saving is written asynchronously, so tests
 * poll SoundFontConfigStorage until readConfiguration succeeds. touchCallback and chooseDownload
 * reach the drag helper and the catalogue dialog that the tests drive directly.
 */
package it.selvitia.midi;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;

import androidx.fragment.app.DialogFragment;

import it.selvitia.filechooser.FileListActivity;
import it.selvitia.midi.midiplayer.impl.SoundFontConfigStorage;
import it.selvitia.midi.midiplayer.impl.SoundFontConfiguration;
import it.selvitia.midi.soundfont.PresetListFragment;
import it.selvitia.midi.soundfont.SoundFontActivity;
import it.selvitia.midi.soundfont.SoundFontListFragment;
import it.selvitia.util.file.StorageItem;
import it.selvitia.util.file.StorageItemFile;
import unnamed.DownloadHandler;
import unnamed.PendingList;
import unnamed.SoundFontEntry;
import unnamed.SoundFontSetup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * SoundFonts. The add item opens the file chooser (request 1101); the chosen files are
 * loaded into the player's setup, reordered, saved, and the saved setup is read again after a
 * restart.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundFontJobTest extends SoundTestBase {

	/**
	 * setup() runs the activity to resumed. The list fragment is found by LIST_FRAGMENT_TAG, then
	 * polled for up to 5 s until setupState exists with no pendingTask, so callers start from a
	 * loaded setup.
	 */
	static SoundFontListFragment startList(ActivityController<SoundFontActivity> controller) {
		controller.setup();
		SoundFontActivity activity = controller.get();
		SoundFontListFragment fragment = (SoundFontListFragment) activity.getSupportFragmentManager()
				.findFragmentByTag(SoundFontActivity.LIST_FRAGMENT_TAG);
		assertTrue("the player's SoundFont setup is ready", idleUntil(5000,
				() -> fragment.setupState != null && fragment.setupState.pendingTask == null));
		return fragment;
	}

	static void choose(SoundFontActivity activity, File... files) {
		ShadowActivity shadow = shadowOf(activity);
		// clickMenuItem returns true only if the menu handled the item.
		assertTrue(shadow.clickMenuItem(R.id.add));
		ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
		assertNotNull("add opens the file chooser", chooser);
		assertEquals(FileListActivity.class.getName(), chooser.intent.getComponent().getClassName());
		assertEquals(SoundFontActivity.REQUEST_SOUNDFONT_FILE, chooser.requestCode);
		// Each file becomes a StorageItemFile and is returned under the key
		// it.selvitia.filechooser.result.
		ArrayList<StorageItem> items = new ArrayList<>();
		for (File f : files)
			items.add(new StorageItemFile(f));
		Intent result = new Intent().putExtra("it.selvitia.filechooser.result", items);
		// Robolectric matches the result to the started intent and delivers it with request code
		// REQUEST_SOUNDFONT_FILE.
		shadow.receiveResult(chooser.intent, Activity.RESULT_OK, result);
	}

	@Test
	public void addReorderSaveAndRestart() throws Exception {
		bindService();
		File dir = app().getFilesDir();
		File piano = writeSf2(new File(dir, "piano.sf2"), "Piano Font", 0, 1);
		File strings = writeSf2(new File(dir, "strings.sf2"), "String Font", 48);

		ActivityController<SoundFontActivity> controller = Robolectric.buildActivity(SoundFontActivity.class,
				new Intent(app(), SoundFontActivity.class));
		SoundFontListFragment fragment = startList(controller);
		// The setup starts empty, so the two chosen files are the only entries.
		assertEquals(0, fragment.adapter.getItemCount());

		choose(controller.get(), piano, strings);
		assertTrue("the chosen SoundFonts are listed", idleUntil(5000, () -> fragment.adapter.getItemCount() == 2));
		SoundFontEntry first = (SoundFontEntry) fragment.adapter.getItem(0);
		assertEquals("Piano Font", first.getName());
		assertEquals(2, first.presetGroup.presets.size());
		assertEquals(Uri.fromFile(piano), first.configuration.uri);
		// The fragment flags unsaved changes until save.
		assertTrue("an unsaved change asks for saving", fragment.modified);

		// Drag the second above the first: the player uses them in the new order
		RecyclerView list = fragment.recyclerList;
		// Lets the RecyclerView lay out; findViewHolderForAdapterPosition returns null for rows
		// that are not laid out.
		idle(200);
		ItemTouchHelper.Callback callback = touchCallback(list);
		// onMove is what ItemTouchHelper calls during a drag. Moving position 1 onto 0 puts
		// strings first in setupState's configurations.
		assertTrue(callback.onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0)));
		assertEquals(Uri.fromFile(strings), fragment.setupState.getConfigurations().get(0).uri);

		// The save item clears modified at once, but the file is written later, hence the polling
		// below.
		shadowOf(controller.get()).clickMenuItem(R.id.save);
		assertFalse(fragment.modified);

		// Saved setup read as after a restart of the app
		SoundFontConfigStorage storage = new SoundFontConfigStorage(app());
		SoundFontSetup[] read = new SoundFontSetup[1];
		// Ready only when the file is non-empty and parses. Exceptions from a partly written file
		// count as not ready, and the one-element array carries the parsed setup out of the
		// lambda.
		assertTrue("the setup is written", idleUntil(5000, () -> {
			try {
				return storage.configFile.length() > 0 && (read[0] = storage.readConfiguration()) != null;
			} catch (Exception notYetWritten) {
				return false;
			}
		}));
		SoundFontSetup saved = read[0];
		// selectedIndex picks the entry of the saved setup that the fragment edited.
		List<SoundFontConfiguration> stored = saved.getEntry(fragment.setupState.selectedIndex).getSoundFontConfigurationList();
		assertEquals(2, stored.size());
		assertEquals(Uri.fromFile(strings), stored.get(0).uri);
		assertEquals(Uri.fromFile(piano), stored.get(1).uri);
		controller.pause().stop().destroy();
	}

	/**
	 * Leaving with unsaved changes asks first; saving there keeps the SoundFont for the player
	 * started again (new service, new screen).
	 */
	@Test
	public void leavingWithChangesAsksAndSavedSetupSurvivesRestart() throws Exception {
		bindService();
		File piano = writeSf2(new File(app().getFilesDir(), "piano.sf2"), "Piano Font", 0);
		ActivityController<SoundFontActivity> controller = Robolectric.buildActivity(SoundFontActivity.class,
				new Intent(app(), SoundFontActivity.class));
		SoundFontListFragment fragment = startList(controller);
		choose(controller.get(), piano);
		assertTrue(idleUntil(5000, () -> fragment.adapter.getItemCount() == 1));

		// With unsaved changes, back is held and a dialog is shown instead of finishing.
		controller.get().getOnBackPressedDispatcher().onBackPressed();
		idle(300);
		assertFalse("back does not leave yet", controller.get().isFinishing());
		DialogFragment asked = (DialogFragment) controller.get().getSupportFragmentManager()
				.findFragmentByTag("SOUNDFONTS_MODIFIED_DIALOG");
		assertNotNull("unsaved changes are asked about", asked);
		// The positive answer saves and then finishes the activity.
		RecordJobTest.ok(asked);
		idle(300);
		assertTrue(controller.get().isFinishing());
		SoundFontConfigStorage storage = new SoundFontConfigStorage(app());
		assertTrue(idleUntil(5000, () -> storage.configFile.length() > 0));
		// Extra idle time lets the remaining work settle before the screen is destroyed.
		idle(500);
		controller.pause().stop().destroy();

		// Restart: a new player reads the stored setup and the list shows the SoundFont again
		bindService();
		// A second activity with a newly bound service shows that the setup comes back from
		// storage.
		ActivityController<SoundFontActivity> again = Robolectric.buildActivity(SoundFontActivity.class,
				new Intent(app(), SoundFontActivity.class));
		SoundFontListFragment restarted = startList(again);
		assertTrue(idleUntil(5000, () -> restarted.adapter.getItemCount() == 1));
		assertEquals("Piano Font", ((SoundFontEntry) restarted.adapter.getItem(0)).getName());
		// An entry read from storage is not an unsaved change.
		assertFalse(restarted.modified);
	}

	/**
	 * A font with one preset and no samples of its own plays as a program the user picks: the
	 * mapping is kept in the setup and saved; a font with several presets lists them instead.
	 */
	@Test
	public void presetMappingOfSinglePresetFont() throws Exception {
		bindService();
		// The one-preset font used by the mapping case.
		File single = writeSf2(new File(app().getFilesDir(), "single.sf2"), "Single", 0, new int[] {0});
		File multi = writeSf2(new File(app().getFilesDir(), "multi.sf2"), "Multi", 0, 1);
		ActivityController<SoundFontActivity> controller = Robolectric.buildActivity(SoundFontActivity.class,
				new Intent(app(), SoundFontActivity.class));
		SoundFontListFragment fragment = startList(controller);
		SoundFontActivity activity = controller.get();
		choose(activity, single, multi);
		assertTrue(idleUntil(5000, () -> fragment.adapter.getItemCount() == 2));
		idle(200);

		// Clicking a one-preset entry shows PRESET_DIALOG, not the preset list.
		fragment.recyclerList.findViewHolderForAdapterPosition(0).itemView.performClick();
		idle(300);
		DialogFragment presets = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PRESET_DIALOG");
		assertNotNull("a single preset asks for its program", presets);
		Dialog d = presets.getDialog();
		android.widget.ListView list = d instanceof androidx.appcompat.app.AlertDialog
				? ((androidx.appcompat.app.AlertDialog) d).getListView() : ((android.app.AlertDialog) d).getListView();
		// Picks the fourth row (index 3); the assertions below expect its destination preset to
		// differ from the source preset 0.
		list.performItemClick(list.getChildAt(3), 3, list.getAdapter().getItemId(3));
		// Choosing a program reloads the font with a mapping, so the test polls until the first
		// configuration carries presetMappings.
		assertTrue("the font is loaded again with the mapping", idleUntil(5000, () -> {
			List<SoundFontConfiguration> c = fragment.setupState.getConfigurations();
			return c.size() == 2 && c.get(0).presetMappings != null;
		}));
		SoundFontConfiguration mapped = fragment.setupState.getConfigurations().get(0);
		assertEquals(Uri.fromFile(single), mapped.uri);
		assertEquals(1, mapped.presetMappings.size());
		// The source is preset 0, the font's only preset.
		assertEquals(0, mapped.presetMappings.get(0).source.preset);
		assertNotEquals(0, mapped.presetMappings.get(0).destination.preset);
		assertTrue(fragment.modified);

		shadowOf(activity).clickMenuItem(R.id.save);
		SoundFontConfigStorage storage = new SoundFontConfigStorage(app());
		SoundFontSetup[] read = new SoundFontSetup[1];
		assertTrue(idleUntil(5000, () -> {
			try {
				return storage.configFile.length() > 0 && (read[0] = storage.readConfiguration()) != null;
			} catch (Exception notYetWritten) {
				return false;
			}
		}));
		SoundFontConfiguration stored = (SoundFontConfiguration) read[0].getEntry(fragment.setupState.selectedIndex)
				.getSoundFontConfigurationList().get(0);
		// The saved mapping keeps the destination program that was chosen.
		assertEquals(mapped.presetMappings.get(0).destination.preset, stored.presetMappings.get(0).destination.preset);

		// Several presets: the preset list replaces the SoundFont list
		fragment.recyclerList.findViewHolderForAdapterPosition(1).itemView.performClick();
		idle(300);
		// A font with several presets replaces the SoundFont list with a PresetListFragment in the
		// same container.
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.soundfont_container) instanceof PresetListFragment);
	}

	@Test
	public void fileThatIsNotASoundFontHasNoPresets() throws Exception {
		bindService();
		File bad = new File(app().getFilesDir(), "notes.sf2");
		try (FileOutputStream out = new FileOutputStream(bad)) {
			// The bytes start like a RIFF WAVE file but hold no SoundFont data.
			out.write("RIFF\0\0\0\0WAVEfmt just some bytes".getBytes("ISO-8859-1"));
		}
		ActivityController<SoundFontActivity> controller = Robolectric.buildActivity(SoundFontActivity.class,
				new Intent(app(), SoundFontActivity.class));
		SoundFontListFragment fragment = startList(controller);
		choose(controller.get(), bad);
		assertTrue(idleUntil(5000, () -> fragment.adapter.getItemCount() == 1));
		SoundFontEntry entry = (SoundFontEntry) fragment.adapter.getItem(0);
		assertNull("BASSMIDI refuses the file, so it brings no presets", entry.presetGroup);
		// Without presets the entry is named after the file.
		assertEquals("notes.sf2", entry.getName());
	}

	/**
	 * The download catalogue: the stored documents list the SoundFonts to download; choosing one
	 * asks the system DownloadManager for it (played here by the test, fetching from a server on
	 * this machine); once done, the file has its final name, it goes into the list and the
	 * catalogue marks it.
	 */
	@Test
	public void catalogueDownloadsIntoList() throws Exception {
		File font = writeSf2(new File(app().getCacheDir(), "served.sf2"), "Served Font", 0);
		// Port 0 lets the system choose a free port, read back for the catalogue address.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		// Each request is answered with status 200, the exact length, and the whole font.
		server.createContext("/fonts/served.sf2", exchange -> {
			byte[] body = Files.readAllBytes(font.toPath());
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		File catalogue = new File(app().getCacheDir(), "firestore.json");
		// One catalogue entry; size_download_mb 1 appears as "(1 MB)" in the dialog text that
		// chooseDownload checks.
		Files.write(catalogue.toPath(), ("{\"soundfonts\": {\"font1\": {\"name\": \"Served\", \"file_name\": \"served.sf2\","
				+ " \"uri_download\": \"http://localhost:" + server.getAddress().getPort() + "/fonts/served.sf2\","
				+ " \"size_download_mb\": 1}}}").getBytes("UTF-8"));
		// Set before the service and screen start, and cleared in the finally block together with
		// stopping the server.
		System.setProperty("firestore.local", catalogue.getPath());
		// The static handler instance is cleared before the screen is built.
		DownloadHandler.instance = null;
		try {
			bindService();
			ActivityController<SoundFontActivity> controller = Robolectric.buildActivity(SoundFontActivity.class,
					new Intent(app(), SoundFontActivity.class));
			SoundFontListFragment fragment = startList(controller);
			SoundFontActivity activity = controller.get();
			// The catalogue dialog needs both the catalogue and the stored pending downloads.
			assertTrue("the catalogue and the stored downloads are read", idleUntil(5000,
					() -> fragment.viewModel.downloadInfos.getValue() != null
							&& ((PendingList) fragment.viewModel.downloadRequester.pendingHolder).getValue() != null));

			assertTrue(shadowOf(activity).clickMenuItem(R.id.download));
			idle(300);
			chooseDownload(activity, 0);
			DownloadManager manager = (DownloadManager) app().getSystemService(android.content.Context.DOWNLOAD_SERVICE);
			ShadowDownloadManager shadowManager = shadowOf(manager);
			// Choosing the entry enqueues exactly one request with the DownloadManager.
			assertEquals(1, shadowManager.getRequestCount());
			java.util.List<?> tracked = (java.util.List<?>) fragment.viewModel.downloadRequester.downloads;
			assertEquals("the download is tracked", 1, tracked.size());
			// The tracked download's id is the key for the shadow request and the completion
			// broadcast.
			long id = ((it.selvitia.midi.download.Download) tracked.get(0)).id;
			DownloadManager.Request request = shadowManager.getRequest(id);
			assertNotNull(request);

			// The system download: fetch the address into the destination, then report success
			ShadowDownloadManager.ShadowRequest shadowRequest = shadowOf(request);
			// The test plays the system downloader: it copies the URL into the -tmp destination
			// itself.
			File destination = new File(shadowRequest.getDestination().getPath());
			assertTrue(destination.getName().endsWith("-tmp"));
			try (InputStream in = new URL(shadowRequest.getUri().toString()).openStream()) {
				Files.copy(in, destination.toPath());
			}
			// Status first, then the ACTION_DOWNLOAD_COMPLETE broadcast carrying the id.
			shadowRequest.setStatus(DownloadManager.STATUS_SUCCESSFUL);
			app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
			assertTrue("the finished download is known", idleUntil(3000, () -> fragment.viewModel.getDownloadState(0) != null));
			// A result of 0 is the state recorded for this successful download.
			assertEquals(Integer.valueOf(0), fragment.viewModel.getDownloadState(0).result);
			File local = fragment.viewModel.getLocalFile(0);
			assertNotNull("the temp file takes the final name", local);

			// The temporary file is renamed to the catalogue's file_name, and its length matches
			// the served font.
			assertEquals("served.sf2", local.getName());
			assertEquals(font.length(), local.length());

			// The finished download goes into the SoundFont list
			assertTrue("the downloaded SoundFont is listed", idleUntil(5000, () -> fragment.adapter.getItemCount() == 1));
			SoundFontEntry added = (SoundFontEntry) fragment.adapter.getItem(0);
			assertEquals("Served Font", added.getName());
			assertEquals(Uri.fromFile(local), added.configuration.uri);
			assertTrue(fragment.modified);

			// The catalogue marks it as downloaded, and choosing it again asks for no new download
			assertTrue(shadowOf(activity).clickMenuItem(R.id.download));
			idle(300);
			// A finished entry's text ends with a check mark. The finished request was removed and
			// choosing it adds none, so the count is 0.
			assertTrue(chooseDownload(activity, 0).endsWith("\u2713"));
			// (the finished request was removed from the DownloadManager; none is added)
			assertEquals(0, shadowManager.getRequestCount());
		} finally {
			System.clearProperty("firestore.local");
			server.stop(0);
		}
	}

	/**
	 * Asserts that the catalogue dialog shows and that the item starts with "Served (1 MB)",
	 * clicks it, and idles 500 ms. The item text is returned so the caller can check its suffix.
	 */
	static String chooseDownload(SoundFontActivity activity, int index) {
		DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DOWNLOAD_DIALOG");
		assertNotNull("the catalogue dialog shows", dialog);
		Dialog d = dialog.getDialog();
		android.widget.ListView list = d instanceof androidx.appcompat.app.AlertDialog
				? ((androidx.appcompat.app.AlertDialog) d).getListView() : ((android.app.AlertDialog) d).getListView();
		String text = list.getAdapter().getItem(index).toString();
		assertTrue(text.startsWith("Served (1 MB)"));
		list.performItemClick(list.getChildAt(index), index, list.getAdapter().getItemId(index));
		idle(500);
		return text;
	}

	/**
	 * ItemTouchHelper attaches itself as an item decoration, so the decorations are searched and
	 * its private mCallback field is read by reflection. An AssertionError is thrown when no
	 * helper is attached.
	 */
	static ItemTouchHelper.Callback touchCallback(RecyclerView list) throws Exception {
		for (int i = 0; i < list.getItemDecorationCount(); i++) {
			if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
				Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
				f.setAccessible(true);
				return (ItemTouchHelper.Callback) f.get(list.getItemDecorationAt(i));
			}
		}
		throw new AssertionError("the list has no drag helper");
	}
}
