// Stand-in for com.google.android.gms.internal.ads.zzfzl (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzfzl {
    public Object c;
    public void a() {}
    public zzfzl() {}
    public zzfzl(com.google.android.gms.internal.ads.zzfzm a0, byte[] a1) {}
}
