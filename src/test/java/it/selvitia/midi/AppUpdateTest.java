package it.selvitia.midi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.selvitia.util.googleplay.update.AppUpdateStatus;
import unnamed.AppUpdateViewModel;

/**
 * App update: an available update shows the drawer item, which starts the download; a
 * downloaded update offers the install, which the snackbar's button starts. The Play service is
 * the served library's fake, put in place of the manager the app made (no Play Store here).
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest extends TestHost {

	@Test
	public void updateItemFollowsTheUpdateStatus() {
		MidiActivityMain main = startMain().get();
		NavigationView navigation = main.findViewById(R.id.navigation);
		assertFalse(navigation.getMenu().findItem(R.id.nav_app_update).isVisible());

		AppUpdateViewModel update = main.appUpdateViewModel;
		FakeAppUpdateManager play = new FakeAppUpdateManager(main);
		play.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
		update.updateManager.unregisterListener(update);
		update.updateManager = play;
		play.registerListener(update);
		update.updateInfo = play.getAppUpdateInfo().getResult();
		update.setStatus(AppUpdateStatus.UPDATE_AVAILABLE);
		assertTrue(navigation.getMenu().findItem(R.id.nav_app_update).isVisible());

		drawerItem(main, R.id.nav_app_update);
		assertTrue(play.isConfirmationDialogVisible());
		play.userAcceptsUpdate();
		play.downloadStarts();
		idle();
		assertEquals(AppUpdateStatus.DOWNLOADING, update.status);
		assertFalse(navigation.getMenu().findItem(R.id.nav_app_update).isVisible());

		play.downloadCompletes();
		idle();
		assertEquals(AppUpdateStatus.READY_TO_INSTALL, update.status);
		View action = main.findViewById(com.google.android.material.R.id.snackbar_action);
		assertTrue(action instanceof TextView);
		action.performClick();
		idle();
		assertTrue(play.isInstallSplashScreenVisible());
		assertEquals(AppUpdateStatus.INSTALLING, update.status);
	}
}
