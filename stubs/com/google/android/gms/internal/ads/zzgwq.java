// Stand-in for com.google.android.gms.internal.ads.zzgwq (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzgwq {
    public java.util.List f() {return new java.util.ArrayList();}
    public zzgwq() {}
    public zzgwq(int a0) {}
    public void c(Object a0) {}
}
