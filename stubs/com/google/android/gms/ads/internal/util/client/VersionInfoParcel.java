// Stand-in for com.google.android.gms.ads.internal.util.client.VersionInfoParcel (Google Mobile Ads SDK (play-services-ads) class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.ads.internal.util.client;

public class VersionInfoParcel {
    public int b;
    public int c;
    public boolean d;
}
