// Stand-in for com.google.android.gms.internal.ads.zzcgd (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzcgd extends com.google.common.util.concurrent.AbstractFuture<Object> {
    public final Listeners a = new Listeners();

    /** Stand-in type of field a: runs each listener on its executor at once. */
    public static class Listeners {
        public void f(Runnable a0, Object a1) {((java.util.concurrent.Executor) a1).execute(a0);}
    }
    public void a(com.google.android.gms.internal.ads.zzelv a0) {}
    public void b(Throwable a0) {setException(a0);}
}
