/*
 * Declares two callbacks: a no-ads status update with purchases and a cached flag, and check
 * completion.
 */
package unnamed;

import it.selvitia.util.googleplay.billing.BillingNoAdsStatus;

import java.util.ArrayList;

public interface NoAdsBillingListener {

    void onNoAdsStatusUpdated(ArrayList<BaseGdprDataCollector> purchase, boolean cached, BillingNoAdsStatus noAdsStatus);

    void onNoAdsCheckFinished();

}
