package unnamed;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import it.selvitia.midi.MidiApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * The connection of the no-ads manager to the store's billing client. Tasks posted before the
 * connection is up wait in pendingTasks and run, in order, once the setup succeeds; a failed setup
 * drops them. Every purchase answer goes to the listener as a list of PurchaseRecord.
 */
public final class BillingConnection implements BillingClientStateListener, PurchasesUpdatedListener {

    public final NoAdsBillingManager listener;
    public final Object client;
    public boolean connected;
    public Object pendingTasks;

    public BillingConnection(MidiApplication application, NoAdsBillingManager listener) {
        this.listener = listener;
        this.client = BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build();
    }

    /**
     * Runs the task now when connected (a connect step always runs now), else queues it until the
     * connection is set up.
     */
    public final synchronized void post(Runnable task) {
        if (connected || task instanceof BillingRunnable) {
            task.run();
            return;
        }
        if (pendingTasks == null) {
            pendingTasks = new ArrayList();
        }
        ((ArrayList) pendingTasks).add(task);
    }

    /**
     * Starts the connection to the store.
     */
    public final void connect() {
        if (DebugFlags.enabled) {
            Log.d("BillingClient.Manager", "Starting connection");
        }
        ((BillingClient) client).startConnection(this);
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        ArrayList tasks;
        synchronized (this) {
            if (DebugFlags.enabled) {
                Log.d("BillingClient.Manager", "Setup finished. Result: " + result);
            }
            listener.onBillingSetupFinished(result.getResponseCode());
            connected = result.getResponseCode() == BillingClient.BillingResponseCode.OK;
            tasks = connected ? (ArrayList) pendingTasks : null;
            pendingTasks = null;
        }
        if (!connected) {
            return;
        }
        if (tasks != null) {
            for (Object task : tasks) {
                ((Runnable) task).run();
            }
        }
        // Owned purchases are read once on each connection.
        ((BillingClient) client).queryPurchasesAsync(BillingClient.ProductType.INAPP,
                (queryResult, purchases) -> listener.onPurchasesUpdated(queryResult.getResponseCode(), toRecords(purchases)));
    }

    @Override
    public final synchronized void onBillingServiceDisconnected() {
        connected = false;
        listener.onBillingServiceDisconnected();
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        listener.onPurchasesUpdated(result.getResponseCode(), toRecords(purchases));
    }

    /**
     * Starts the store's purchase flow of the product with the given offer.
     */
    public final void launchPurchaseFlow(Activity activity, ProductDetailsHolder product, String offerToken) {
        BillingResult result = ((BillingClient) client).launchBillingFlow(activity, product.productId, offerToken);
        if (DebugFlags.enabled) {
            Log.d("BillingClient.Manager", "Purchase flow result: " + result);
        }
    }

    public static ArrayList toRecords(List<Purchase> purchases) {
        ArrayList records = new ArrayList();
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                try {
                    records.add(new PurchaseRecord(purchase.getOriginalJson(), purchase.getSignature()));
                } catch (JSONException e) {
                    Log.w("BillingClient.Manager", "Unreadable purchase: " + purchase, e);
                }
            }
        }
        return records;
    }
}
