// Stand-in for com.google.android.gms.internal.ads.zzgtn (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzgtn {
    public unnamed.ToStringEntry c;
    public zzgtn() {}
    public zzgtn(String a0) {}
}
