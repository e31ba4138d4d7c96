// Stand-in for com.google.android.gms.internal.ads.zzfus (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzfus {
    public static final class zzfur {
        public boolean a;
    }

    public static zzfur a = new zzfur();
}
