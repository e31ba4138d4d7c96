// Stand-in for com.google.android.gms.ads.AdInspectorError (Google Mobile Ads SDK (play-services-ads) class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.ads;

public class AdInspectorError extends AdError {
    public AdInspectorError(int code, String message, String domain, AdError cause) {
        this.b = message;
        this.c = domain;
    }
}
