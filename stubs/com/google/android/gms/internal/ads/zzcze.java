// Stand-in for com.google.android.gms.internal.ads.zzcze (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzcze {
    public Listener f;

    /** Stand-in type of field f. */
    public static class Listener {
        public void R(boolean a0) {}
    }
}
