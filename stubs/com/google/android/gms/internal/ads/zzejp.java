// Stand-in for com.google.android.gms.internal.ads.zzejp (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzejp {
    public Signals a;

    /** Stand-in type of field a. */
    public static class Signals {
        public boolean f() {return false;}
    }
}
