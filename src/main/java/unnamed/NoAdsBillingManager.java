/*
 * Tracks whether the user has bought the no-ads product and publishes the result as a
 * BillingNoAdsStatus to registered listeners. startConnection moves the manager from INITIALIZED
 * to STARTING and posts a connection task. The billing connection then reports back through
 * onBillingSetupFinished, onBillingServiceDisconnected and onPurchasesUpdated. A purchase update
 * looks for the no-ads product id, persists the token and flag in NoAdsPrefs, and then either
 * settles the status or posts a product query. launchPurchaseFlow does nothing unless
 * pendingProduct holds a product with an offer.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import it.selvitia.midi.MidiApplication;
import it.selvitia.util.googleplay.billing.BillingNoAdsStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NoAdsBillingManager {
    public static NoAdsBillingManager instance;
    public final BillingConnection billingConnection;
    /**
     * True only while the last setup result was 0 and no disconnect has been reported since;
     * startConnection reconnects when it is false.
     */
    public boolean connected;
    public final SnapshotList listeners = new SnapshotList(2);
    public final ProductIdList productIds = new ProductIdList();
    public final NoAdsPrefs preferences;
    public ProductDetailsHolder pendingProduct;
    /**
     * False when the installer package matches the excluded store outside debug builds. In that
     * case no product query is posted after a purchase update, and the status ends at
     * STARTED_ADS_CANNOT_PURCHASE.
     */
    public final boolean purchasesAllowed;
    /**
     * Volatile because the synchronized callbacks write it through setStatus while startConnection
     * reads it without holding the lock.
     */
    public volatile BillingNoAdsStatus status = BillingNoAdsStatus.INITIALIZED;

    public NoAdsBillingManager(MidiApplication midiApplication) {
        boolean z = true;
        // Purchases are not offered when installed from the Amazon store
        if (!DebugFlags.enabled) {
            String e = PackageUtils.getInstallerPackageName(midiApplication);
            if ("com.amazon.venezia".equals(e)) {
                z = false;
            }
        }
        this.purchasesAllowed = z;
        this.preferences = new NoAdsPrefs();
        this.preferences.load(midiApplication);
        this.billingConnection = new BillingConnection(midiApplication, this);
    }

    public final synchronized void onBillingSetupFinished(int i) {
        if (DebugFlags.enabled) {
            Log.i("BillingClient.NoAds", "Billing service connection result: " + i);
        }
        // A response code of 0 counts as connected. Any other code during STARTING ends startup
        // with ERROR_UNAVAILABLE, while a failure in any other status only clears the flag.
        this.connected = i == 0;
        if (this.status == BillingNoAdsStatus.STARTING && i != 0) {
            setStatus(BillingNoAdsStatus.ERROR_UNAVAILABLE);
        }
    }

    public final synchronized void onBillingServiceDisconnected() {
        if (DebugFlags.enabled) {
            Log.i("BillingClient.NoAds", "Billing service disconnected");
        }
        this.connected = false;
    }

    public final synchronized void onPurchasesUpdated(int i, ArrayList list) {
        if (DebugFlags.enabled) {
            Log.i("BillingClient.NoAds", "Purchase update: " + i + ", " + list);
        }
        // A failed update during startup means billing cannot be used, so the purchase list is not
        // examined.
        if (this.status == BillingNoAdsStatus.STARTING && i != 0) {
            setStatus(BillingNoAdsStatus.ERROR_UNAVAILABLE);
            return;
        }
        boolean z = DebugFlags.enabled;
        int i2 = 1;
        // i2 is 1 only in a debug build with status STARTED_ADS and response code 4, which the log
        // message calls item unavailable and treats as a simulated purchase; otherwise it is 0.
        if (!z || this.status != BillingNoAdsStatus.STARTED_ADS || i != 4) {
            i2 = 0;
        } else {
            Log.e("BillingClient.NoAds", "Simulating successful purchase with item unavailable");
        }
        int i3 = i2;
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            PurchaseRecord purchaseRecord = (PurchaseRecord) it.next();
            purchaseRecord.getClass();
            // Product ids come from the productIds array when that key is present, or else from
            // the single productId field. A record with neither key yields an empty list and never
            // matches.
            ArrayList arrayList = new ArrayList();
            JSONObject jSONObject = purchaseRecord.json;
            if (jSONObject.has("productIds")) {
                JSONArray optJSONArray = jSONObject.optJSONArray("productIds");
                if (optJSONArray != null) {
                    for (int i4 = 0; i4 < optJSONArray.length(); i4++) {
                        arrayList.add(optJSONArray.optString(i4));
                    }
                }
            } else if (jSONObject.has("productId")) {
                arrayList.add(jSONObject.optString("productId"));
            }
            this.productIds.getClass();
            // The first record holding the no-ads id wins: its token is stored and the loop stops.
            if (arrayList.contains("it.selvitia.midi.noads")) {
                if (DebugFlags.enabled) {
                    Log.i("BillingClient.NoAds", "No ads purchase present with token: " + purchaseRecord.getPurchaseToken());
                }
                this.preferences.noAdsToken.setValue(purchaseRecord.getPurchaseToken());
                i3 = 1;
                break;
            }
        }
        // The flags are written and saved on every update that passes the startup check, even when
        // no purchase was found, in which case noAds is stored as false.
        this.preferences.noAdsInitialized.setValue(Boolean.TRUE);
        this.preferences.noAds.setValue(Boolean.valueOf(i3 != 0));
        this.preferences.save(false);
        // Worked example: there is no matching purchase, pendingProduct is null, the status is
        // STARTING and purchases are allowed. A product query is posted and the status stays
        // STARTING. If purchases were not allowed, the status would become
        // STARTED_ADS_CANNOT_PURCHASE instead.
        if (i3 != 0) {
            setStatus(BillingNoAdsStatus.STARTED_NO_ADS);
        } else if (this.pendingProduct != null) {
            setStatus(BillingNoAdsStatus.STARTED_ADS);
        } else if ((this.status == BillingNoAdsStatus.STARTING || this.status == BillingNoAdsStatus.ERROR_UNAVAILABLE) && this.purchasesAllowed) {
            BillingConnection billingConnection2 = this.billingConnection;
            List singletonList = Collections.singletonList(this.productIds);
            billingConnection2.getClass();
            // This is the same task queryPurchases posts, carrying a list whose only element is
            // the product id list.
            billingConnection2.post(new DispatchTask(billingConnection2, 15, singletonList));
        } else {
            setStatus(BillingNoAdsStatus.STARTED_ADS_CANNOT_PURCHASE);
        }
    }

    public final void setStatus(BillingNoAdsStatus billingNoAdsStatus) {
        if (DebugFlags.enabled) {
            Log.i("BillingClient.NoAds", "New status: " + billingNoAdsStatus);
        }
        this.status = billingNoAdsStatus;
        // Each listener is called on the thread that set the status, and the manager's lock is
        // still held when the caller is one of the synchronized callbacks.
        Iterator it = this.listeners.snapshot().iterator();
        while (it.hasNext()) {
            ((BillingCallback) it.next()).onBillingStatus(billingNoAdsStatus);
        }
    }

    public final void startConnection() {
        BillingNoAdsStatus billingNoAdsStatus = BillingNoAdsStatus.STARTING;
        // Only the first call moves INITIALIZED to STARTING. Later calls re-post the connection
        // task only when the status is not STARTING and the connection is down; otherwise they do
        // nothing.
        if (this.status == BillingNoAdsStatus.INITIALIZED) {
            if (DebugFlags.enabled) {
                Log.i("BillingClient.NoAds", "Starting");
            }
            setStatus(billingNoAdsStatus);
            BillingConnection billingConnection2 = this.billingConnection;
            billingConnection2.getClass();
            billingConnection2.post(new BillingRunnable(12, billingConnection2));
        } else if (this.status != billingNoAdsStatus && !this.connected) {
            if (DebugFlags.enabled) {
                Log.i("BillingClient.NoAds", "Reconnecting");
            }
            BillingConnection billingConnection3 = this.billingConnection;
            billingConnection3.getClass();
            billingConnection3.post(new BillingRunnable(12, billingConnection3));
        }
    }

    public final synchronized void queryPurchases() {
        BillingConnection billingConnection2 = this.billingConnection;
        List singletonList = Collections.singletonList(this.productIds);
        billingConnection2.getClass();
        billingConnection2.post(new DispatchTask(billingConnection2, 15, singletonList));
    }

    public final void launchPurchaseFlow(Activity activity) {
        // Returns silently when there is no pending product or it has no offer; otherwise the
        // purchase is posted with that offer's token.
        ProductDetailsHolder product = this.pendingProduct;
        if (product != null) {
            ProductOffer offer = product.getOffer();
            if (offer != null) {
                ProductDetailsHolder productDetailsHolder = this.pendingProduct;
                String str = offer.offerToken;
                BillingConnection billingConnection2 = this.billingConnection;
                billingConnection2.getClass();
                if (productDetailsHolder != null) {
                    billingConnection2.post(new RouteTask(billingConnection2, productDetailsHolder, str, activity, 0));
                } else if (DebugFlags.enabled) {
                    Log.i("BillingClient.Manager", "Attempted purchase for null product");
                }
            }
        }
    }
}
