// Stand-in for com.google.android.gms.ads.nonagon.signalgeneration.zzap (Google Mobile Ads SDK (play-services-ads) class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class zzap {
    public Object l;
    public java.util.concurrent.atomic.AtomicInteger D = new java.util.concurrent.atomic.AtomicInteger();
    public java.util.concurrent.atomic.AtomicBoolean C = new java.util.concurrent.atomic.AtomicBoolean();
    public void x5() {}
    public Object c;
    public Signals z5(Object a0, Object a1, String a2, Object a3, Object a4, android.os.Bundle a5) {return new Signals();}

    /** Stand-in type of the value z5 returns. */
    public static class Signals {
        public com.google.common.util.concurrent.ListenableFuture a() {return com.google.common.util.concurrent.Futures.immediateFuture(null);}
    }
}
