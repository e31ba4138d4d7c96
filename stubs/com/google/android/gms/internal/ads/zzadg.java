// Stand-in for com.google.android.gms.internal.ads.zzadg (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzadg {
    public android.view.Surface X0;
    public void A0(int a0, int a1) {}
    public com.google.android.gms.internal.ads.zznb J;
    public com.google.android.gms.internal.ads.zzaeq I0;
    public boolean a1;
}
