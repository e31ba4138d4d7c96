// Stand-in for com.google.android.gms.internal.ads.zzdqb (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzdqb {
    public com.google.android.gms.internal.ads.zzcgd n;
    public void P(com.google.android.gms.internal.ads.zzclb a0) {}
}
