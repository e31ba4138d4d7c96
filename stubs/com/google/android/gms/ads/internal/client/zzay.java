// Stand-in for com.google.android.gms.ads.internal.client.zzay (Google Mobile Ads SDK (play-services-ads) class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.ads.internal.client;

public class zzay {
    /** The process-wide client holder; b makes the SDK clients. */
    public static com.google.android.gms.ads.internal.client.zzay g = new com.google.android.gms.ads.internal.client.zzay();
    public com.google.android.gms.ads.internal.client.zzaw b = new com.google.android.gms.ads.internal.client.zzaw();
}
