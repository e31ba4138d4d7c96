// Stand-in for com.google.android.gms.internal.ads.zzfwc (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzfwc {
    public static Object d;
    public Object c;
    public Object b;
    public void a(boolean a0, Object a1) {}
}
