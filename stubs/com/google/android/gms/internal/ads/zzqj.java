// Stand-in for com.google.android.gms.internal.ads.zzqj (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzqj {
    public static Object a(android.content.Context a0, android.content.Intent a1, Object a2, Object a3, Object a4) {return null;}
}
