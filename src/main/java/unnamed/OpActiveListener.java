/*
 * Records app-op active changes on a target whose type is chosen by kind: 0 means a zzbci, and any
 * other value means an AppOpActivityTracker. Becoming active stamps the current time and raises a
 * flag; becoming inactive lowers the flag and may store an elapsed duration. The operation name,
 * uid and package arguments are ignored.
 */
package unnamed;

import android.app.AppOpsManager;

import com.google.android.gms.internal.ads.zzbci;

public final class OpActiveListener implements AppOpsManager.OnOpActiveChangedListener {
    public final int kind;
    public final Object target;
    public OpActiveListener(int i, Object obj) {
        kind = i;
        target = obj;
    }
    public final void onOpActiveChanged(String str, int i, String str2, boolean z) {
        switch (kind) {
            case 0:
                zzbci zzbci = (zzbci)target;
                if (z) {
                    zzbci.a = System.currentTimeMillis();
                    zzbci.d = true;
                    return;
                }
                long j = zzbci.b;
                long currentTimeMillis = System.currentTimeMillis();
                if (j > 0) {
                    long start = zzbci.b;
                    if (currentTimeMillis >= start) {
                        zzbci.c = currentTimeMillis - start;
                    }
                }
                zzbci.d = false;
                return;
            default:
                AppOpActivityTracker tracker = (AppOpActivityTracker)target;
                // Locked so that code also synchronizing on the tracker sees the time, flag and
                // duration change together.
                synchronized (tracker) {
                    if (z) {
                        tracker.lastActiveMillis = System.currentTimeMillis();
                        tracker.active = true;
                    } else {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        // A start of 1000 and a current time of 1500 give 500; a start of 0, or a
                        // clock behind the start, keeps the previous duration.
                        if (tracker.trackingStartMillis > 0 && currentTimeMillis2 >= tracker.trackingStartMillis) {
                            tracker.activeDurationMillis = currentTimeMillis2 - tracker.trackingStartMillis;
                        }
                        tracker.active = false;
                    }
                }
                return;
        }
    }
}
