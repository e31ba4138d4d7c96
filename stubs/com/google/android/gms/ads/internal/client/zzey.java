// Stand-in for com.google.android.gms.ads.internal.client.zzey (Google Mobile Ads SDK (play-services-ads) class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.ads.internal.client;

public class zzey {
    public zzey() {}
    public zzey(android.app.Activity a0, Object a1) {}
}
