// Stand-in for com.google.android.gms.ads.internal.util.client.zzl (Google Mobile Ads SDK (play-services-ads) class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.ads.internal.util.client;

public class zzl {
    public static void d(android.util.JsonWriter a0, java.util.Map a1) {}
}
