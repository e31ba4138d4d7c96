package unnamed;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.util.googleplay.update.AppUpdateStatus;

/**
 * Checks the store for a newer version of the app and runs a flexible in-app update. The
 * arguments carry the request code of the update flow (REQUEST_CODE_KEY) and a version below which
 * the update is immediate instead of flexible (FORCED_VERSION_KEY). Every status change reaches
 * the attached activity's onAppUpdateStatus.
 */
public class AppUpdateViewModel extends RetainedFragment implements InstallStateUpdatedListener {

	public AppUpdateManager updateManager;
	public AppUpdateInfo updateInfo;
	public AppUpdateStatus status = AppUpdateStatus.UNKNOWN;

	public AppUpdateViewModel(Application application) {
		super(application);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		updateManager = AppUpdateManagerFactory.create(getApplication());
		updateManager.registerListener(this);
		setStatus(AppUpdateStatus.CHECKING);
		updateManager.getAppUpdateInfo()
				.addOnSuccessListener(info -> {
					updateInfo = info;
					if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(updateType())) {
						setStatus(AppUpdateStatus.UPDATE_AVAILABLE);
					} else if (info.installStatus() == InstallStatus.DOWNLOADED) {
						setStatus(AppUpdateStatus.READY_TO_INSTALL);
					} else {
						setStatus(AppUpdateStatus.NO_UPDATE);
					}
				})
				.addOnFailureListener(e -> setStatus(AppUpdateStatus.FAILED));
	}

	@Override
	public void onDestroy() {
		if (updateManager != null) {
			updateManager.unregisterListener(this);
		}
		super.onDestroy();
	}

	/**
	 * Updates below the forced version are immediate; the others download in the background.
	 */
	public final int updateType() {
		int forcedVersion = arguments != null ? arguments.getInt("FORCED_VERSION_KEY", 0) : 0;
		return DebugFlags.getAppVersion(getApplication()) < forcedVersion ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
	}

	/**
	 * Starts the update flow from the attached activity, or installs an update already downloaded.
	 */
	public final void startUpdate() {
		if (status == AppUpdateStatus.READY_TO_INSTALL) {
			completeUpdate();
			return;
		}
		Activity activity = attachedActivity();
		if (updateInfo == null || activity == null) {
			return;
		}
		try {
			updateManager.startUpdateFlowForResult(updateInfo, updateType(), activity, arguments != null ? arguments.getInt("REQUEST_CODE_KEY") : 0);
			setStatus(AppUpdateStatus.DOWNLOADING);
		} catch (Exception e) {
			if (DebugFlags.enabled) {
				Log.w("AppUpdateViewModel", "Update flow not started", e);
			}
			setStatus(AppUpdateStatus.FAILED);
		}
	}

	/**
	 * Installs the downloaded update, which restarts the app.
	 */
	public final void completeUpdate() {
		setStatus(AppUpdateStatus.INSTALLING);
		updateManager.completeUpdate();
	}

	@Override
	public final void onStateUpdate(InstallState state) {
		switch (state.installStatus()) {
			case InstallStatus.DOWNLOADING:
				setStatus(AppUpdateStatus.DOWNLOADING);
				break;
			case InstallStatus.DOWNLOADED:
				setStatus(AppUpdateStatus.READY_TO_INSTALL);
				break;
			case InstallStatus.FAILED:
			case InstallStatus.CANCELED:
				setStatus(AppUpdateStatus.FAILED);
				break;
			default:
				break;
		}
	}

	public final Activity attachedActivity() {
		RetainedInstanceObserver observer = attachment;
		return observer != null && observer.lifecycleOwner instanceof Activity ? (Activity) observer.lifecycleOwner : null;
	}

	public final void setStatus(AppUpdateStatus newStatus) {
		status = newStatus;
		if (DebugFlags.enabled) {
			Log.d("AppUpdateViewModel", "status=" + newStatus);
		}
		Activity activity = attachedActivity();
		if (activity instanceof MidiActivityMain) {
			((MidiActivityMain) activity).onAppUpdateStatus(newStatus);
		}
	}
}
