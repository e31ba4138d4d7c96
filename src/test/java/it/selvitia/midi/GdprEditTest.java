package it.selvitia.midi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import it.selvitia.cmp.CmpGdprScreen;
import it.selvitia.util.services.AnalyticsGdprScreen;
import it.selvitia.util.web.WebActivity;
import unnamed.GdprPreferences;

/**
 * The About dialog's privacy button opens the consent edit screen, where both choices
 * are changed and stored, and whose menu opens the privacy page.
 */
@RunWith(RobolectricTestRunner.class)
public class GdprEditTest extends TestHost {

	@Test
	public void consentChangedLaterIsStoredAndPrivacyPageOpens() {
		MidiActivityMain main = startMain().get();
		drawerItem(main, R.id.nav_info);
		DialogFragment about = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ABOUT_DIALOG");
		about.getDialog().findViewById(R.id.privacy_policy).performClick();
		idle();
		ActivityController<MidiActivityGdprEdit> screen = startNext(main, MidiActivityGdprEdit.class);
		assertTrue(screen.get().initialized);
		// Turned, the screen still holds the choices back from the data collectors until it closes.
		MidiActivityGdprEdit edit = screen.recreate().get();
		assertFalse(edit.gdprManager.canNotifyDataCollectors);

		// Statistics: the switch starts from the stored choice (none yet, so off) and stores the new one.
		CompoundButton statistics = edit.findViewById(R.id.gdpr_analytics_switch);
		assertFalse(statistics.isChecked());
		statistics.performClick();
		idle();
		assertEquals(1, stored(AnalyticsGdprScreen.HANDLER_NAME));

		// Ads: the consent form again, refused this time.
		click(edit, R.id.gdpr_cmp_change);
		AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(form);
		form.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(2, stored(CmpGdprScreen.HANDLER_NAME));

		assertTrue(shadowOf(edit).clickMenuItem(R.id.gdpr_menu_privacy_policy));
		WebActivity privacy = startNext(edit, WebActivity.class).get();
		assertEquals(edit.privacyPolicyUrl, shadowOf(privacy.webView).getLastLoadedUrl());
		assertFalse(privacy.linksInside);
	}

	private static int stored(String handlerName) {
		GdprPreferences prefs = new GdprPreferences(handlerName);
		prefs.load(RuntimeEnvironment.getApplication());
		return (Integer) prefs.gdprStatus.value;
	}
}
