// Stand-in for com.google.android.gms.internal.ads.zzcgd (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzcgd {
    public Object a;
    public void a(com.google.android.gms.internal.ads.zzelv a0) {}
    public void cancel(boolean a0) {}
    public void b(Throwable a0) {}
}
