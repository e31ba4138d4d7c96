// Stand-in for com.google.android.gms.ads.nativead.NativeAdView (Google Mobile Ads SDK (play-services-ads) class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.ads.nativead;

public class NativeAdView {
    public com.google.android.gms.internal.ads.zzbmp b;
}
