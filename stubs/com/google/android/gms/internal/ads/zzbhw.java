// Stand-in for com.google.android.gms.internal.ads.zzbhw (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzbhw {
    public boolean c;
    public com.google.android.gms.internal.ads.zziej b;
    public void a(unnamed.MultiplexCallback a0) {}
    public void b(int a0) {}
}
