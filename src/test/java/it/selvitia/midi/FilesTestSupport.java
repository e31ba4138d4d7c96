package it.selvitia.midi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.navigation.NavigationView;
import androidx.recyclerview.widget.RecyclerView;

import it.selvitia.filechooser.FileListActivity;
import it.selvitia.filechooser.FileListFragment;
import it.selvitia.filechooser.FileListItem;
import it.selvitia.util.file.StorageItem;
import it.selvitia.midi.room.MidiDatabase;
import unnamed.MidiPlayerController;
import unnamed.StorageVolumeHandler;

import it.selvitia.ads.InterstitialCustom;
import it.selvitia.midi.midiplayer.service.MidiService;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Shared steps of the file and playlist tests: the main screen started as the intro starts it,
 * the activity the app starts next, waiting for background work, and a small song file.
 */
public final class FilesTestSupport {

	private FilesTestSupport() {
	}

	/**
	 * Each test is a new start of the app's process: the storage volumes are read again and the
	 * database opens anew, where the process-wide singletons hold those (and the Application) of
	 * an earlier test.
	 */
	public static void newProcess() throws Exception {
		StorageVolumeHandler.getInstance().refresh();
		Field instance = MidiDatabase.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		// The view model factory holds the Application it was first made with
		Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
		factory.setAccessible(true);
		factory.set(null, null);
	}

	/** MidiActivityMain as MidiActivityIntro.finishAndLaunch starts it after the consent screens. */
	public static ActivityController<MidiActivityMain> startMain() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setClass(RuntimeEnvironment.getApplication(), MidiActivityMain.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		return startMain(intent);
	}

	/**
	 * The main screen from the given intent. The player service it starts and binds runs in this
	 * process, as on a device: it is started here and Robolectric hands its binder to the binding.
	 */
	public static ActivityController<MidiActivityMain> startMain(Intent intent) {
		Application app = RuntimeEnvironment.getApplication();
		Intent serviceIntent = new Intent(app, MidiService.class).setAction("it.selvitia.midi.start");
		MidiService service = Robolectric.buildService(MidiService.class, serviceIntent).create().startCommand(0, 1).get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MidiService.class),
				service.onBind(serviceIntent));
		return start(MidiActivityMain.class, intent);
	}

	public static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup().visible();
		idle();
		return controller;
	}

	/** The activity the app started from {@code from}, checked to be of class {@code cls}. */
	public static <T extends Activity> ActivityController<T> startNext(Activity from, Class<T> cls) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", next);
		if (!cls.getName().equals(next.getComponent().getClassName()))
			throw new AssertionError("started " + next.getComponent().getClassName() + ", expected " + cls.getName());
		return start(cls, next);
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

	/** Picks the item of the main screen's left drawer (the navigation menu) as the user does. */
	public static void drawerItem(Activity main, int id) {
		((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(id, 0);
		idle();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the main looper and background threads run until the condition holds (10 s at most). */
	public static void waitFor(String what, BooleanSupplier condition) {
		for (int i = 0; i < 200; i++) {
			idle();
			if (condition.getAsBoolean())
				return;
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("timed out waiting for " + what);
	}

	/** Clicks the row at position as the user taps it; -1 - position long-clicks it. */
	public static void clickRow(RecyclerView list, int position) {
		boolean longClick = position < 0;
		if (longClick)
			position = -1 - position;
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
		assertNotNull("no row at " + position, holder);
		if (longClick)
			holder.itemView.performLongClick();
		else
			holder.itemView.performClick();
		idle();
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

	/** A one-track MIDI file with a tempo, a note and a lyric. */
	public static File writeMidi(File file) throws Exception {
		file.getParentFile().mkdirs();
		Sequence sequence = new Sequence(Sequence.PPQ, 96);
		Track track = sequence.createTrack();
		track.add(new MidiEvent(new MetaMessage(0x51, new byte[] { 0x07, (byte) 0xA1, 0x20 }, 3), 0));
		track.add(new MidiEvent(new MetaMessage(0x05, "La".getBytes("US-ASCII"), 2), 0));
		track.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 0, 60, 100), 0));
		track.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_OFF, 0, 60, 0), 96));
		MidiSystem.write(sequence, 1, file);
		return file;
	}
}
