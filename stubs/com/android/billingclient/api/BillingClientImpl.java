// Stand-in for com.android.billingclient.api.BillingClientImpl (Google Play Billing Library, not served by any registry): only the members compiled code uses; it does no work of its SDK.
// The nested types stand in for the library's internal billing-override service, its callback and
// its result constants, whose shrunk names the program does not keep.
package com.android.billingclient.api;

import android.content.Context;

import com.google.android.gms.internal.play_billing.zzp;

public class BillingClientImpl {
    /** The billing override service; null while not bound (always, here). */
    public OverrideService G;
    /** Holds the purchases-updated listener. */
    public BroadcastManager broadcastManager;
    public Context E;

    /** Logs a billing event (the stand-in logs nothing). */
    public void O(Object reason, int operation, BillingResult result) {}

    public interface OverrideService {
        void R2(String packageName, String method, OverrideCallback callback) throws android.os.RemoteException;
    }

    /** Hands the service's answer to the listener. */
    public static class OverrideCallback {
        public final zzp listener;

        public OverrideCallback(zzp listener) {
            this.listener = listener;
        }
    }

    /** Holds the listener purchase updates are passed to. */
    public static class BroadcastManager {
        public Object listener;
    }
    public static final class Results {
        /** The result of a failed service call. */
        public static final BillingResult s = new BillingResult(6, "An internal error occurred.");
        /** The result of a call that timed out. */
        public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3, "Timeout communicating with service.");
    }
}
