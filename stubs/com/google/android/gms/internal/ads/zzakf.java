// Stand-in for com.google.android.gms.internal.ads.zzakf (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public interface zzakf {
    default void b(long a0, zzeu a1) {}
}
