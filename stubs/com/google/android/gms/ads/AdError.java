// Stand-in for com.google.android.gms.ads.AdError (Google Mobile Ads SDK (play-services-ads) class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.ads;

public class AdError {
    public int a() {return 0;}
    public String b;
    public String c;
    public Object b() {return null;}
}
