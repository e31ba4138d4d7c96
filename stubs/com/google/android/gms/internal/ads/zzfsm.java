// Stand-in for com.google.android.gms.internal.ads.zzfsm (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzfsm {
    public void b(String a0, Object a1, com.google.android.gms.internal.ads.zzfqq a2, Object a3) {}
}
