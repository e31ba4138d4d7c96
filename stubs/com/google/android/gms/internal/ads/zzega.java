// Stand-in for com.google.android.gms.internal.ads.zzega (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzega {
    public Sink k;

    /** Stand-in type of field k. */
    public static class Sink {
        public void e0(zzfky a0) {}
    }
}
