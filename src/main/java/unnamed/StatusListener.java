package unnamed;

import android.os.Handler;
import android.os.Looper;

import it.selvitia.util.googleplay.billing.BillingNoAdsStatus;

/**
 * The consent manager's listener of the no-ads status: each change refreshes the manager's status
 * on the main thread.
 */
public final class StatusListener implements BillingCallback {

    public final GdprManager manager;

    public StatusListener(GdprManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBillingStatus(BillingNoAdsStatus status) {
        // Billing answers may come from another thread; the manager and its activity live on the
        // main one.
        new Handler(Looper.getMainLooper()).post(new DispatchTask(manager, 28, status));
    }
}
