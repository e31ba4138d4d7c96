// Stand-in for com.google.android.gms.internal.ads.zzegq (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzegq {
    public Object b;
    public int h;
    public boolean c;
    public com.google.common.util.concurrent.ListenableFuture a;
    public Object e;
    public Object f;
}
