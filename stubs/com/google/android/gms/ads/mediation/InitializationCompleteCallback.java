// Stand-in for com.google.android.gms.ads.mediation.InitializationCompleteCallback (Google Mobile Ads SDK (play-services-ads) class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    default void c(String a0) {}
    default void d() {}
}
