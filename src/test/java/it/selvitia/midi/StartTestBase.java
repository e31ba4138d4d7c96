package it.selvitia.midi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import it.selvitia.midi.midiplayer.service.MidiService;
import unnamed.GdprManager;

/**
 * Shared start of the app for the start, settings, about, consent and ads tests: the intro as the
 * launcher starts it, and the main screen as the intro starts it.
 */
public abstract class StartTestBase {

	/**
	 * The consent manager is a process-wide singleton that the intro initializes once; each test
	 * is a new process start, so it starts uninitialized.
	 */
	@Before
	public void newProcess() {
		GdprManager.INSTANCE.pendingHandlers = null;
		GdprManager.INSTANCE.readyHandlers = null;
		GdprManager.INSTANCE.noAds = false;
		GdprManager.INSTANCE.currentActivity = null;
		// androidx keeps the first factory of application view models, holding the application
		// of an earlier test; each test has its own application.
		try {
			Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
			factory.setAccessible(true);
			factory.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void idle() {
		for (int i = 0; i < 8; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
	}

	static <T extends Activity> T run(ActivityController<T> controller) {
		controller.setup();
		idle();
		controller.visible();
		idle();
		return controller.get();
	}

	static Intent launcherIntent() {
		return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), MidiActivityIntro.class);
	}

	/** The main screen started with the intent the intro sends after a start without consent screens. */
	static MidiActivityMain startMain() {
		Intent intent = new Intent(launcherIntent());
		intent.setClass(RuntimeEnvironment.getApplication(), MidiActivityMain.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		return startMain(intent);
	}

	/**
	 * The main screen from the given intent. The player service it starts and binds runs in this
	 * process, as on a device: it is started here and Robolectric hands its binder to the binding.
	 */
	static MidiActivityMain startMain(Intent intent) {
		Application app = RuntimeEnvironment.getApplication();
		Intent serviceIntent = new Intent(app, MidiService.class).setAction("it.selvitia.midi.start");
		MidiService service = Robolectric.buildService(MidiService.class, serviceIntent).create().startCommand(0, 1).get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MidiService.class),
				service.onBind(serviceIntent));
		mainController = Robolectric.buildActivity(MidiActivityMain.class, intent);
		return run(mainController);
	}

	/** The last main screen started by startMain. */
	static ActivityController<MidiActivityMain> mainController;

	/** Chooses an item of the main screen's left drawer as the user does. */
	static void nav(MidiActivityMain main, int itemId) {
		NavigationView navigation = main.findViewById(R.id.navigation);
		navigation.getMenu().performIdentifierAction(itemId, 0);
		idle();
	}

	/** Starts, as the host does, the activity the given one has just asked for. */
	static <T extends Activity> T follow(Activity from, Class<T> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null || next.getComponent() == null)
			throw new AssertionError("no activity started, expected " + expected.getSimpleName());
		if (!expected.getName().equals(next.getComponent().getClassName()))
			throw new AssertionError("started " + next.getComponent().getClassName());
		return run(Robolectric.buildActivity(expected, next));
	}

	static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		if (view == null)
			throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
		view.performClick();
		idle();
	}
}
