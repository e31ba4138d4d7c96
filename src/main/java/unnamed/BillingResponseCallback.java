package unnamed;

import com.android.billingclient.api.BillingResult;

/** Told the result of a billing call and the list it returned. */
public interface BillingResponseCallback {
    void onResult(BillingResult result, Object list);
}
