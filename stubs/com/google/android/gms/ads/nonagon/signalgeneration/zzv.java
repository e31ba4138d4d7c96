// Stand-in for com.google.android.gms.ads.nonagon.signalgeneration.zzv (Google Mobile Ads SDK (play-services-ads) class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class zzv {
    public static void d(Object a0, String a1, android.util.Pair[] a2) {}
}
