/** Stand-in: the ad SDKs' internals: runs the ads settings manager's initialization on an executor thread (kinds 0 and 1 name the two executors it is sent to). */
package unnamed;

import com.google.android.gms.ads.internal.client.zzeu;

/**
 * Runs the ads settings manager's initialization on an executor thread (kinds 0 and 1 name the
 * two executors it is sent to).
 */
public final class InitRunnable implements Runnable {
    public final zzeu settingManager;

    public InitRunnable(zzeu settingManager, int kind) {
        this.settingManager = settingManager;
    }

    @Override
    public final void run() {
        this.settingManager.b();
    }
}
