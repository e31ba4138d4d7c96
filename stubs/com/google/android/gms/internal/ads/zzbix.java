// Stand-in for com.google.android.gms.internal.ads.zzbix (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzbix {
    public static unnamed.AdsFlag gb = new unnamed.AdsFlag();
    public static unnamed.AdsFlag hb = new unnamed.AdsFlag();
    public static void a(android.app.Activity a0) {}
    public static unnamed.AdsFlag Dc = new unnamed.AdsFlag();
    public static Object O2;
    public static Object p6;
    public static Object d;
}
