// Stand-in for com.google.android.gms.internal.ads.zzfuw (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzfuw {
    public zzfuw(zzfvi a0, android.webkit.WebView a1, String a2, String a3, zzfux a4) {}
}
