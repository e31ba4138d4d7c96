// Stand-in for com.google.android.gms.internal.ads.zzafn (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzafn {
    public static void b(long a0, com.google.android.gms.internal.ads.zzeu a1, com.google.android.gms.internal.ads.zzahm[] a2) {}
    public static void a(long a0, com.google.android.gms.internal.ads.zzeu a1, Object a2) {}
}
