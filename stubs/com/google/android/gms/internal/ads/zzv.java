// Stand-in for com.google.android.gms.internal.ads.zzv (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzv {
    public String o;
    public Object e;
    public Object d;
    public Object M;
    public Object r;
    public zzv() {}
    public zzv(com.google.android.gms.internal.ads.zzt a0) {}
}
