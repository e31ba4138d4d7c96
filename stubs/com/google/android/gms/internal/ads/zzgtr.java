// Stand-in for com.google.android.gms.internal.ads.zzgtr (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzgtr {
    public static void e(String a0, String a1, boolean a2) {}
}
