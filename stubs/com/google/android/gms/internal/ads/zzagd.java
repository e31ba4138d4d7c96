// Stand-in for com.google.android.gms.internal.ads.zzagd (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzagd {
    public com.google.android.gms.internal.ads.zzahm h(Object a0, int a1) {return null;}
}
