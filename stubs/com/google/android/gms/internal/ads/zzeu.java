// Stand-in for com.google.android.gms.internal.ads.zzeu (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzeu {
    public byte[] a;
    public void y(int a0) {}
    public void F(int a0) {}
    public int M() {return 0;}
    public int h() {return 0;}
    public int B() {return 0;}
    public int b() {return 0;}
    public int L() {return 0;}
    public zzeu() {}
    public zzeu(int a0) {}
}
