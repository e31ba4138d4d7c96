// Stand-in for com.google.android.gms.internal.ads.zzt (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzt {
    public Object a;
    public void d(String a0) {}
    public void e(String a0) {}
    public Object e;
    public Object d;
    public Object L;
    public Object q;
}
