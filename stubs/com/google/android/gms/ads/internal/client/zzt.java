// Stand-in for com.google.android.gms.ads.internal.client.zzt (Google Mobile Ads SDK (play-services-ads) class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.ads.internal.client;

public class zzt {
    public static Object C;
    public Object E() {return null;}
}
