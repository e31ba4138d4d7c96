package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import it.selvitia.util.googleplay.billing.BillingNoAdsStatus;

import java.util.List;

/**
 * Told by the billing client the answer of a product details query of the connection, with the
 * product id list the query was made for. A found product becomes the manager's pending product
 * and purchases are offered; otherwise the manager can not offer a purchase.
 */
public final class QueryCallback implements ProductDetailsResponseListener, BillingResponseCallback {
    public final BillingConnection connection;
    public final int kind;
    public final List productIds;

    public QueryCallback(BillingConnection connection, int kind, List productIds) {
        this.connection = connection;
        this.kind = kind;
        this.productIds = productIds;
    }

    /** The billing client's own answer (e.g. a timeout) with its product list. */
    @Override
    public void onResult(BillingResult result, Object list) {
        onProductDetailsResponse(result, (List<ProductDetails>) list);
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        if (DebugFlags.enabled) {
            Log.d("BillingClient.Manager", "Product details result: " + billingResult + ", " + productDetailsList);
        }
        NoAdsBillingManager manager = connection.listener;
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList != null && !productDetailsList.isEmpty()) {
            manager.pendingProduct = new ProductDetailsHolder(productDetailsList.get(0).getProductId(), null);
            manager.setStatus(BillingNoAdsStatus.STARTED_ADS);
        } else {
            manager.setStatus(BillingNoAdsStatus.STARTED_ADS_CANNOT_PURCHASE);
        }
    }
}
