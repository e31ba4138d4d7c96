// Stand-in for com.google.android.gms.ads.mediation.MediationAdLoadCallback (Google Mobile Ads SDK (play-services-ads) class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.ads.mediation;

public interface MediationAdLoadCallback {
    void g(com.google.android.gms.ads.AdError adError);
    Object onSuccess(Object ad);
}
