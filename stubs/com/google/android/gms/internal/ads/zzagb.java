// Stand-in for com.google.android.gms.internal.ads.zzagb (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzagb {
    public void m(byte[] a0, int a1, int a2) {}
}
