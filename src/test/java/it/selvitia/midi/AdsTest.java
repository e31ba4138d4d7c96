package it.selvitia.midi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.selvitia.ads.InterstitialCustom;
import it.selvitia.midi.playlist.PlaylistActivity;
import it.selvitia.util.googleplay.billing.PurchaseDialog;
import unnamed.NoAdsBillingManager;

/**
 * Remove ads asks for the purchase, the billing stand-in answers unpaid and ads stay on;
 * the banner and the interstitial before an open command go through the ads stand-in, which shows
 * nothing, and the command still runs.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest extends TestHost {

	@Test
	public void unpaidRemoveAdsKeepsAdsAndOpenStillRuns() {
		MidiActivityMain main = startMain().get();
		Fragment banner = main.getSupportFragmentManager().findFragmentById(R.id.container_fragment_ads_banner);
		assertTrue(banner instanceof MidiAdBannerFragment);
		// The banner is in place, but the ads stand-in fills no ad: nothing is shown in it.
		AdView ad = (AdView) ((ViewGroup) banner.getView()).getChildAt(0);
		assertEquals(0, ad.getChildCount());
		assertTrue(ad.getVisibility() != View.VISIBLE);

		drawerItem(main, R.id.nav_noads);
		DialogFragment purchase = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PURCHASE_DIALOG");
		assertTrue(purchase instanceof PurchaseDialog);
		Dialog dialog = purchase.getDialog();
		((AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Boolean.FALSE, NoAdsBillingManager.instance.preferences.noAds.value);
		assertTrue(main.showAds);

		// Without a network the app's own interstitial comes before the playlists; closing it
		// opens them.
		shadowOf(main).clearNextStartedActivities();
		drawerItem(main, R.id.nav_open_playlist);
		Intent shown = shadowOf(main).peekNextStartedActivityForResult().intent;
		InterstitialCustom interstitial = startNext(main, InterstitialCustom.class).get();
		click(interstitial, R.id.interstitial_close);
		assertTrue(interstitial.isFinishing());
		assertFalse(started(main).contains(PlaylistActivity.class.getName()));
		shadowOf(main).receiveResult(shown, Activity.RESULT_CANCELED, null);
		idle();
		assertTrue(started(main).contains(PlaylistActivity.class.getName()));
	}

	@Test
	public void ownedNoAdsPurchaseTurnsAdsOff() throws Exception {
		BillingClient.setTestPurchases(Collections.singletonList(new Purchase(
				"{\"productId\":\"it.selvitia.midi.noads\",\"purchaseToken\":\"token-1\"}", "")));
		MidiActivityIntro intro = start(MidiActivityIntro.class, launcherIntent()).get();
		// Without ads no ads consent is asked: the statistics screen only.
		assertEquals(1, intro.screens.size());
		click(intro, R.id.gdpr_analytics_accept);
		Intent next = shadowOf(intro).getNextStartedActivity();
		assertNotNull(next);
		MidiActivityMain main = startMain(next).get();
		assertEquals(Boolean.TRUE, NoAdsBillingManager.instance.preferences.noAds.value);
		assertFalse(main.showAds);
		assertNull(main.interstitial);

		drawerItem(main, R.id.nav_noads);
		assertNull(main.getSupportFragmentManager().findFragmentByTag("PURCHASE_DIALOG"));
		assertNotNull(main.getSupportFragmentManager().findFragmentByTag("PURCHASE_ACK_DIALOG"));

		// Opening runs at once, with no interstitial before it.
		shadowOf(main).clearNextStartedActivities();
		drawerItem(main, R.id.nav_open_playlist);
		List<String> started = started(main);
		assertTrue(started.contains(PlaylistActivity.class.getName()));
		assertFalse(started.contains(InterstitialCustom.class.getName()));
	}

	@After
	public void noStore() {
		BillingClient.setTestPurchases(null);
	}

	/** The classes of the activities started since the last call. */
	private static List<String> started(Activity activity) {
		List<String> names = new ArrayList<>();
		for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; )
			names.add(intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction());
		return names;
	}
}
