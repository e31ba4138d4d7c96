// Stand-in for com.google.android.gms.internal.ads.zzehr (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public interface zzehr {
    default com.google.common.util.concurrent.ListenableFuture e(zzcbk a0) {return null;}
}
