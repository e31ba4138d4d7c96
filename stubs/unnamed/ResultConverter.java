/** Stand-in: the ad SDKs' internals: receives a batch of events together with the ad model they belong to. */
package unnamed;

import java.util.List;

/** Receives a batch of events together with the ad model they belong to. */
public interface ResultConverter {

    void handleEvents(com.android.billingclient.api.BillingResult eventData, List adModel);
}
