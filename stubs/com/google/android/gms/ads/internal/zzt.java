// Stand-in for com.google.android.gms.ads.internal.zzt (Google Mobile Ads SDK (play-services-ads) class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.ads.internal;

public class zzt {
    /** The SDK's component registry: h reports and holds settings, k is the clock. */
    public static final zzt C = new zzt();
    public final Reporter h = new Reporter();
    public final Object k = new Object();

    public static class Reporter {
        public void g(String a0, Throwable a1) {}
        public void f(String a0, Throwable a1) {}
    }
    public com.google.android.gms.ads.internal.util.zzax o;
}
