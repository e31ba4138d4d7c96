// Stand-in for com.google.android.gms.internal.ads.zzfuv (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzfuv {
    public static zzfuv a(zzfuz a0, Object a1, zzfvh a2, zzfvh a3, boolean a4) { return new zzfuv(); }
}
