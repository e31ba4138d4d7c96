// Stand-in for com.google.android.gms.internal.ads.zzhm (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzhm extends zzhr {
    public zzhm() {}
    public zzhm(byte[] a0) {}
}
