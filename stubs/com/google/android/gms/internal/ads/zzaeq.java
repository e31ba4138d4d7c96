// Stand-in for com.google.android.gms.internal.ads.zzaeq (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzaeq {
    public android.os.Handler a;
    public Target b;

    /** The listener that events are passed to. */
    public static class Target {
        public void f(Object a0) {}
    }
}
