// Stand-in for com.inmobi.media.Ah (InMobi SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.inmobi.media;

public class Ah {
    /** Told of a purchases update; the stand-in does nothing with it. */
    public static void b(com.android.billingclient.api.BillingResult result, java.util.List purchases) {
    }
}
