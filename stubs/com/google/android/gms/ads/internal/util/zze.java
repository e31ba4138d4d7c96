// Stand-in for com.google.android.gms.ads.internal.util.zze (Google Mobile Ads SDK (play-services-ads) class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.ads.internal.util;

public class zze {
    public static int b;
    public static void k(String a0) {}
}
