package it.selvitia.midi;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start on its host: Robolectric resolves the launcher activity from the manifest,
 * starts it, lets it run, prints the texts on the screen and saves a PNG of it. Not part of the
 * default test run; the README gives the command. -Dstart.file=PATH sends the file as Android
 * hands one to the app (ACTION_VIEW on MidiActivityMain); -Dstart.png=PATH names the screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp")
public class AppStart {

	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0);
		if (found.isEmpty())
			throw new AssertionError("the manifest names no launcher activity");
		String launcher = found.get(0).activityInfo.name;
		System.out.println("launcher activity: " + launcher);

		Class<? extends Activity> cls;
		try {
			cls = Class.forName(launcher).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			System.out.println(launcher + " is not in the build yet: see tools/excluded.txt and the README");
			return;
		}
		bindServices();
		launch.setClassName(RuntimeEnvironment.getApplication(), launcher);
		Activity activity = run(Robolectric.buildActivity(cls, launch));

		// The launcher hands on to the next activity; follow it as the host would.
		Intent next = shadowOf(activity).getNextStartedActivity();
		String file = System.getProperty("start.file");
		if (file != null && !file.isEmpty()) {
			next = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(file)));
			next.setClassName(RuntimeEnvironment.getApplication(), "it.selvitia.midi.MidiActivityMain");
		}
		if (next != null && next.getComponent() != null) {
			System.out.println("started: " + next.getComponent().getClassName());
			activity = run(Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next));
		}

		View root = activity.getWindow().getDecorView();
		System.out.println("screen of " + activity.getClass().getName() + ":");
		printTexts(root);
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File(System.getProperty("start.png", "target/start.png"));
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + png.getAbsolutePath());
	}

	private static final Map<ComponentName, Service> services = new HashMap<>();

	/**
	 * As the host does: each service of the app is created, gets the intents that start it, and
	 * its binder goes to whoever binds it.
	 */
	private static void bindServices() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
		if (info.services == null)
			return;
		for (ServiceInfo service : info.services) {
			Class<? extends Service> cls = Class.forName(service.name).asSubclass(Service.class);
			Service created = Robolectric.buildService(cls).create().get();
			ComponentName name = new ComponentName(app, cls);
			services.put(name, created);
			shadowOf(app).setComponentNameAndServiceForBindService(name, created.onBind(new Intent().setComponent(name)));
		}
	}

	private static void deliverStartedServices() {
		Application app = RuntimeEnvironment.getApplication();
		for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
			Service service = services.get(intent.getComponent());
			if (service != null)
				service.onStartCommand(intent, 0, 1);
		}
	}

	private static Activity run(ActivityController<? extends Activity> controller) {
		controller.create();
		deliverStartedServices();
		controller.start();
		deliverStartedServices();
		controller.postCreate(null).resume();
		deliverStartedServices();
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
			deliverStartedServices();
		}
		controller.visible();
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.length() > 0)
				System.out.println("  " + text);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				printTexts(group.getChildAt(i));
		}
	}
}
