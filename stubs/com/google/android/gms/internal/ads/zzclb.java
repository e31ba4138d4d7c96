// Stand-in for com.google.android.gms.internal.ads.zzclb (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzclb {
    public void J() {}
    public void j0(String a0, Object a1) {}
    public void h0(String a0, java.util.Map a1) {}
}
