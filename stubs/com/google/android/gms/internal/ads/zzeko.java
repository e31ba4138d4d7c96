// Stand-in for com.google.android.gms.internal.ads.zzeko (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzeko {
    /** Runs a task on the store (the stand-in runs none). */
    public void a(Object a0) {}

    /** Stand-in for the SDK task that writes one ping event into the store. */
    public static class Write {
        public Write(zzeko a0, zzekq a1, boolean a2, int a3) {}
    }
}
