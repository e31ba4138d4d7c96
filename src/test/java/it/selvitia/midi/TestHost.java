package it.selvitia.midi;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import it.selvitia.midi.midiplayer.service.MidiService;
import it.selvitia.midi.room.MidiDatabase;
import unnamed.GdprManager;
import unnamed.StorageVolumeHandler;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's side of the app in the tests, shared by all of them: a new process for each test,
 * the playback service (Robolectric records startService and bindService but runs no service: the
 * test plays the system's part, creating MidiService, delivering its start intents and handing its
 * binder to bindService), the main screen started as the intro starts it, the next activity the app
 * asks for, the user's clicks, the main looper's clock (which also moves the BASS stand-in's clock)
 * with time for background work, and a small karaoke song.
 */
public class TestHost {

	/** idleUntil moves the main looper's clock in steps of this many milliseconds. */
	static final long STEP_MS = 50;

	static Application processApp;
	static MidiService service;
	static int startId;

	protected TestHost() {
	}

	/** Tests that extend this class each start as a new process. */
	@Before
	public void startProcess() {
		newProcess();
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * A new start of the app's process: the process-wide singletons, which hold the state (and the
	 * Application) of an earlier test, start anew, and no service runs yet.
	 */
	public static void newProcess() {
		processApp = app();
		service = null;
		// The consent manager is initialized once by the intro
		GdprManager.INSTANCE.pendingHandlers = null;
		GdprManager.INSTANCE.readyHandlers = null;
		GdprManager.INSTANCE.noAds = false;
		GdprManager.INSTANCE.currentActivity = null;
		// The storage volumes are read again and the database opens anew
		StorageVolumeHandler.getInstance().refresh();
		clearStatic(MidiDatabase.class, "instance");
		// androidx keeps the first factory of application view models, with its Application
		clearStatic(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
	}

	private static void clearStatic(Class<?> cls, String name) {
		try {
			Field field = cls.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Starts a new MidiService as the controller's start intent does and hands its binder to whoever
	 * binds it (MidiPlayerController); it gets the start intents the app sends from now on.
	 */
	public static MidiService bindService() {
		if (processApp != app())
			newProcess();
		Intent start = new Intent(app(), MidiService.class).setAction("it.selvitia.midi.start");
		service = Robolectric.buildService(MidiService.class, start).create().startCommand(0, ++startId).get();
		shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), MidiService.class),
				service.onBind(start));
		return service;
	}

	/** The running playback service; the system creates it on the first startService. */
	public static MidiService service() {
		if (processApp != app())
			newProcess();
		return service != null ? service : bindService();
	}

	/** Delivers the intents the app sent with startService to the service, in order. */
	public static void deliverServiceIntents() {
		Intent intent;
		while ((intent = shadowOf(app()).getNextStartedService()) != null) {
			if (intent.getComponent() != null && MidiService.class.getName().equals(intent.getComponent().getClassName()))
				service().onStartCommand(intent, 0, ++startId);
		}
	}

	public static Intent launcherIntent() {
		return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(app(), MidiActivityIntro.class);
	}

	/** MidiActivityMain as MidiActivityIntro.finishAndLaunch starts it after the consent screens. */
	public static ActivityController<MidiActivityMain> startMain() {
		Intent intent = launcherIntent().setClass(app(), MidiActivityMain.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		return startMain(intent);
	}

	/** The main screen from the given intent, with the player service it starts and binds. */
	public static ActivityController<MidiActivityMain> startMain(Intent intent) {
		service();
		return start(MidiActivityMain.class, intent);
	}

	/** The main screen opened on a file by ACTION_VIEW, with the flags MidiActivityIntro passes on. */
	public static ActivityController<MidiActivityMain> openFile(File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file)).setClass(app(), MidiActivityMain.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		return startMain(intent);
	}

	/** Starts the activity as the host does, and lets it run. */
	public static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
		idle();
		controller.visible();
		idle();
		return controller;
	}

	/** Starts, as the host does, the activity {@code from} has just asked for, checked to be a {@code cls}. */
	public static <T extends Activity> ActivityController<T> startNext(Activity from, Class<T> cls) {
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null || next.getComponent() == null)
			throw new AssertionError("no activity started, expected " + cls.getName());
		if (!cls.getName().equals(next.getComponent().getClassName()))
			throw new AssertionError("started " + next.getComponent().getClassName() + ", expected " + cls.getName());
		return start(cls, next);
	}

	/** Picks the item of the main screen's left drawer (the navigation menu) as the user does. */
	public static void drawerItem(Activity main, int id) {
		((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(id, 0);
		idle();
	}

	public static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		if (view == null)
			throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
		view.performClick();
		idle();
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

	/** Lets what the app has just posted run. */
	public static void idle() {
		idle(100);
	}

	/**
	 * Moves the main looper (and the BASS stand-in's clock) on by ms milliseconds, delivers the
	 * service's start intents, and gives background threads time to take up what has run.
	 */
	public static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		deliverServiceIntents();
		pause(5);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles until the condition holds, for at most ms of the main looper's clock. */
	public static boolean idleUntil(long ms, BooleanSupplier condition) {
		for (long t = 0; t < ms; t += STEP_MS) {
			if (condition.getAsBoolean())
				return true;
			idle(STEP_MS);
			pause(20);
		}
		return condition.getAsBoolean();
	}

	/**
	 * Lets background threads and what they post to the main looper run until the condition holds
	 * (10 s at most), else fails. The clock stands still meanwhile, so that a song's position is
	 * counted from where it is once the condition holds.
	 */
	public static void waitFor(String what, BooleanSupplier condition) {
		for (int i = 0; i < 400; i++) {
			idle(0);
			if (condition.getAsBoolean())
				return;
			pause(25);
		}
		throw new AssertionError("timed out waiting for " + what);
	}

	private static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	public static MetaMessage meta(int type, byte[] data) throws Exception {
		return new MetaMessage(type, data, data.length);
	}

	/** The karaoke song (see writeKar(File)) in the app's cache folder. */
	public static File writeKar(String name) throws Exception {
		return writeKar(new File(app().getCacheDir(), name));
	}

	/**
	 * A karaoke song of just under 4 seconds at 120 bpm, 480 ticks a beat: a title, piano (program 24 on channel
	 * 0) playing a note each beat with a syllable on each of beats 0..3, and drums on channel 9.
	 */
	public static File writeKar(File file) throws Exception {
		Sequence seq = new Sequence(Sequence.PPQ, 480);
		Track t0 = seq.createTrack();
		t0.add(new MidiEvent(meta(0x03, "Test Song".getBytes("US-ASCII")), 0));
		t0.add(new MidiEvent(meta(0x51, new byte[] { 0x07, (byte) 0xA1, 0x20 }), 0));
		t0.add(new MidiEvent(meta(0x58, new byte[] { 4, 2, 24, 8 }), 0));
		Track t1 = seq.createTrack();
		t1.add(new MidiEvent(meta(0x03, "Piano".getBytes("US-ASCII")), 0));
		t1.add(new MidiEvent(new ShortMessage(ShortMessage.PROGRAM_CHANGE, 0, 24, 0), 0));
		for (int i = 0; i < 8; i++) {
			t1.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 0, 60 + i, 100), i * 480L));
			t1.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_OFF, 0, 60 + i, 0), i * 480L + 400));
		}
		String[] syllables = { "Hel", "lo ", "/World ", "again" };
		for (int i = 0; i < syllables.length; i++)
			t1.add(new MidiEvent(meta(0x05, syllables[i].getBytes("US-ASCII")), i * 480L));
		Track t2 = seq.createTrack();
		t2.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 9, 36, 100), 0));
		t2.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_OFF, 9, 36, 0), 3839));
		file.getParentFile().mkdirs();
		MidiSystem.write(seq, 1, file);
		return file;
	}
}
