/** Stand-in: the ad SDKs' internals: runs one step of an ad task on an executor (TaskRunner kind 28); the stand-in SDK does no work. */
package unnamed;

import com.google.android.gms.ads.internal.util.zzat;

/** Runs one step of an ad task on an executor (TaskRunner kind 28); the stand-in SDK does no work. */
public final class AdTaskRunnable implements Runnable {
    public AdTaskRunnable(zzat task, int kind) {
    }

    @Override
    public void run() {
    }
}
