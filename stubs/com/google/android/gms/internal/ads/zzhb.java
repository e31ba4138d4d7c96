// Stand-in for com.google.android.gms.internal.ads.zzhb (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzhb {
    public zzhb() {}
    public zzhb(Object a0) {}
    public void a(int a0) {}
    public void b(long a0, com.google.android.gms.internal.ads.zzeu a1) {}
}
