// Stand-in for com.google.android.gms.internal.ads.zzaaq (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public interface zzaaq {
    default void L() {}
    default java.util.List l(int a0, com.google.android.gms.internal.ads.zzbg a1, int[] a2) {return null;}
}
