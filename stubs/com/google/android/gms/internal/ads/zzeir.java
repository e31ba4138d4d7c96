// Stand-in for com.google.android.gms.internal.ads.zzeir (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzeir {
    public zzeir(Object a0, Object a1, zzeiz a2, Object a3, Object a4) {}
}
