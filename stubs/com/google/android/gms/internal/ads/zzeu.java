// Stand-in for com.google.android.gms.internal.ads.zzeu (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzeu {
    public Object a;
    public boolean B() {return false;}
    public int b() {return 0;}
    public int L() {return 0;}
    public zzeu() {}
    public zzeu(int a0) {}
}
