// Stand-in for com.google.android.gms.internal.ads.zzfmi (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzfmi {
    public static Object d(int a0, Object a1, Object a2) {return null;}
}
