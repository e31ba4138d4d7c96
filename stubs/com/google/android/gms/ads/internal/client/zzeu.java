// Stand-in for com.google.android.gms.ads.internal.client.zzeu (Google Mobile Ads SDK (play-services-ads) class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.ads.internal.client;

public class zzeu {
    public static com.google.android.gms.ads.internal.client.zzeu c() {return null;}
    public Object d;
    public boolean f;
    public Object e;
    public boolean g;
    public Object d() {return null;}
    public Object h;
    public boolean i;
    public Object k;
    public void b() {}
    public Object a;
    public Object b;
    public Object c;
}
