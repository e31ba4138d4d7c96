// Stand-in for com.google.android.gms.ads.internal.util.zzat (Google Mobile Ads SDK (play-services-ads) class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.ads.internal.util;

public class zzat {
    public android.content.Context a;
    public Object d;
    public Object e;
}
