// Stand-in for com.google.android.gms.internal.ads.zzqp (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzqp {
    public Object j;
    public Object i;
    public Object a() {return null;}
    public void b(Object a0) {}
}
