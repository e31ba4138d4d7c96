// Stand-in for com.google.android.gms.internal.ads.a (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class a {
    public a(int a0, com.google.android.gms.internal.ads.zzbg a1, int a2, com.google.android.gms.internal.ads.zzaan a3, int a4, String a5, String a6) {}
}
