// Stand-in for com.google.android.gms.internal.ads.zzdpw (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzdpw {
    public com.google.android.gms.internal.ads.zzdqb m;
    public com.google.android.gms.internal.ads.zzelv g(String a0, boolean a1) {return null;}
}
