// Stand-in for com.google.android.gms.internal.ads.zzelv (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzelv {
    public zzelv() {}

    public zzelv(zzfuy a0, zzfuw a1) {}
}
