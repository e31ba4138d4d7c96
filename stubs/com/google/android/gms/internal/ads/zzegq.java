// Stand-in for com.google.android.gms.internal.ads.zzegq (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzegq {
    public Object b;
    public int h;
    public boolean c;
    public zzcgd a;
    public Object e;
    public Signals f;

    /** Stand-in type of field f. */
    public static class Signals {
        public void u() {}
    }
}
