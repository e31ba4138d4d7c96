package unnamed;

import it.selvitia.util.googleplay.update.AppUpdateStatus;

/**
 * Told of each new step of an in-app update.
 */
public interface StatusCallback {
    void onStatus(AppUpdateStatus status);
}
