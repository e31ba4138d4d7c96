package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/**
 * Told by the billing client how a consume request of the connection ended; logs the result.
 */
public final class ConsumeListener implements ConsumeResponseListener {
    public final int kind;
    public final BillingConnection connection;

    public ConsumeListener(int kind, BillingConnection connection) {
        this.kind = kind;
        this.connection = connection;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        if (DebugFlags.enabled) {
            Log.d("BillingClient.Manager", "Consume result: " + billingResult);
        }
    }
}
