package it.selvitia.midi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import it.selvitia.cmp.CmpGdprScreen;
import it.selvitia.util.services.AnalyticsGdprScreen;
import unnamed.GdprPreferences;

/**
 * The launcher shows the splash and the ads and statistics consent screens, stores the
 * answers and opens the main screen with no file; the next start goes straight to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends TestHost {

	@Test
	public void firstStartAsksConsentThenMainScreenAndSecondStartSkipsIt() {
		MidiActivityIntro intro = Robolectric.buildActivity(MidiActivityIntro.class, launcherIntent()).setup().get();
		// The splash was put over the screens; it is gone once the first consent screen has slid in.
		idle();
		assertEquals(1, intro.splashFrame.getChildCount());
		assertEquals(View.GONE, intro.splashFrame.getVisibility());
		assertEquals(2, intro.screens.size());
		assertTrue(intro.screens.get(0) instanceof CmpGdprScreen);
		assertTrue(intro.screens.get(1) instanceof AnalyticsGdprScreen);
		assertEquals(0, intro.currentScreenIndex);

		// Ads consent: continue shows the consent form; consenting moves on to statistics.
		click(intro, R.id.gdpr_cmp_continue);
		AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(form);
		form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(1, intro.currentScreenIndex);
		assertNull(shadowOf(intro).getNextStartedActivity());

		// Statistics denied: the intro hands on to the main screen and finishes.
		click(intro, R.id.gdpr_analytics_deny);
		Intent next = shadowOf(intro).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(MidiActivityMain.class.getName(), next.getComponent().getClassName());
		assertTrue(intro.isFinishing());

		GdprPreferences ads = new GdprPreferences(CmpGdprScreen.HANDLER_NAME);
		ads.load(RuntimeEnvironment.getApplication());
		assertEquals(1, ((Integer) ads.gdprStatus.value).intValue());
		GdprPreferences stats = new GdprPreferences(AnalyticsGdprScreen.HANDLER_NAME);
		stats.load(RuntimeEnvironment.getApplication());
		assertEquals(2, ((Integer) stats.gdprStatus.value).intValue());

		// The main screen opens with no file: it asks for one.
		MidiActivityMain main = startMain(next).get();
		assertEquals(View.VISIBLE, main.findViewById(R.id.midi_closed_text).getVisibility());

		// Second start: nothing to ask, straight on to the main screen.
		newProcess();
		MidiActivityIntro again = start(MidiActivityIntro.class, launcherIntent()).get();
		assertTrue(again.skipGdpr);
		next = shadowOf(again).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(MidiActivityMain.class.getName(), next.getComponent().getClassName());
	}
}
