// Stand-in for com.google.android.gms.internal.ads.zzedw (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzedw {
    public Task d;

    /** Stand-in type of field d. */
    public static class Task {
        public void b() {}
    }
}
