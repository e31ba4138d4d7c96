// Stand-in for com.google.android.gms.internal.ads.zzelp (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzelp {
    public static zzfvh f(String a0) { return zzfvh.NONE; }
    public static Object g(String a0) { return null; }
    public static zzfuz h(String a0) { return null; }
}
