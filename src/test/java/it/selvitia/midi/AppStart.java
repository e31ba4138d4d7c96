package it.selvitia.midi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
public class AppStart extends TestHost {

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
		bindService();
		launch.setClassName(RuntimeEnvironment.getApplication(), launcher);
		Activity activity = run(cls, launch);

		// The launcher hands on to the next activity; follow it as the host would.
		Intent next = shadowOf(activity).getNextStartedActivity();
		String file = System.getProperty("start.file");
		if (file != null && !file.isEmpty()) {
			next = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(file)));
			next.setClassName(RuntimeEnvironment.getApplication(), "it.selvitia.midi.MidiActivityMain");
		}
		if (next != null && next.getComponent() != null) {
			System.out.println("started: " + next.getComponent().getClassName());
			activity = run(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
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

	/** Starts the activity as the host does and lets it run for 5 seconds. */
	private static Activity run(Class<? extends Activity> cls, Intent intent) {
		Activity activity = start(cls, intent).get();
		idle(5000);
		return activity;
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
