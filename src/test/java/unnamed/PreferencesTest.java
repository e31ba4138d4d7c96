package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings store: the defaults come from the settings screens, and a changed value is there
 * again after a restart (a new store reading the same file).
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

	@Test
	public void defaultsFromScreensAndChangedValueSurvivesRestart() {
		Application app = RuntimeEnvironment.getApplication();
		AppPreferences prefs = new AppPreferences();
		prefs.load(app);
		assertEquals(Boolean.TRUE, prefs.autoPlayOnOpen.value);

		prefs.autoPlayOnOpen.setValue(Boolean.FALSE);
		prefs.save(true);

		AppPreferences restarted = new AppPreferences();
		restarted.load(app);
		assertEquals(Boolean.FALSE, restarted.autoPlayOnOpen.value);
	}
}
