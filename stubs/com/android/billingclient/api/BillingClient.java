// Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing Library, not served by any registry).
// There is no store on this host: the connection answers BILLING_UNAVAILABLE, as the library does on a
// device without the Play Store, so nothing is purchased and nothing can be bought. Only a test's own
// call to setTestPurchases puts a store in place, which then reports those purchases as owned.
package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {

    /** Response codes of the library. */
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ERROR = 6;

        private BillingResponseCode() {
        }
    }

    /** Product types of the library. */
    public static final class ProductType {
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }

    private static List<Purchase> testPurchases = null;

    /**
     * For tests only: puts a store in place whose owned purchases are these (null takes it away
     * again).
     */
    public static synchronized void setTestPurchases(List<Purchase> purchases) {
        testPurchases = purchases == null ? null : new ArrayList<>(purchases);
    }

    private static synchronized List<Purchase> testPurchases() {
        return testPurchases == null ? new ArrayList<Purchase>() : new ArrayList<>(testPurchases);
    }

    private static synchronized boolean storePresent() {
        return testPurchases != null;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        if (!storePresent()) {
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device."));
            return;
        }
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    /**
     * There is no store to buy from: the flow does not start.
     */
    public BillingResult launchBillingFlow(android.app.Activity activity, String productId, String offerToken) {
        return new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "No store");
    }

    /**
     * Consumes a purchase (params: the program's consume params holder). Not connected: the
     * service is unavailable; connected to a test store: the consume is acknowledged.
     */
    public void consumeAsync(Object params, ConsumeResponseListener consumeListener) {
        if (!ready) {
            consumeListener.onConsumeResponse(new BillingResult(BillingResponseCode.SERVICE_UNAVAILABLE, "Not connected"), null);
            return;
        }
        consumeListener.onConsumeResponse(new BillingResult(BillingResponseCode.OK, ""), null);
    }

    /**
     * Queries product details (params: the program's query params holder). There is no catalogue
     * on this host: not connected, the service is unavailable; connected to a test store, no
     * product is found.
     */
    public void queryProductDetailsAsync(Object params, ProductDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.SERVICE_UNAVAILABLE, "Not connected"), new ArrayList<ProductDetails>());
            return;
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), new ArrayList<ProductDetails>());
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener responseListener) {
        if (!ready) {
            responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.SERVICE_UNAVAILABLE, "Not connected"), new ArrayList<Purchase>());
            return;
        }
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), testPurchases());
    }
}
