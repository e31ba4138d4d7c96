// Stand-in for com.google.android.gms.internal.ads.zzanq (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public interface zzanq {
    default boolean b(zzv format) { return false; }
    default int c(zzv format) { return 1; }
    default zzans e(zzv format) { throw new IllegalStateException(); }
}
