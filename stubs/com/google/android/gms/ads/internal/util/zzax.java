// Stand-in for com.google.android.gms.ads.internal.util.zzax (Google Mobile Ads SDK (play-services-ads) class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.ads.internal.util;

public class zzax {
    public boolean b(android.content.Context a0, Object a1, Object a2) {return false;}
    public void c(android.content.Context a0, Object a1, Object a2) {}
}
