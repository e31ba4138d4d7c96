package unnamed;

import it.selvitia.util.googleplay.billing.BillingNoAdsStatus;

/**
 * Told by the no-ads billing manager of every change of its status.
 */
public interface BillingCallback {

    void onBillingStatus(BillingNoAdsStatus status);
}
